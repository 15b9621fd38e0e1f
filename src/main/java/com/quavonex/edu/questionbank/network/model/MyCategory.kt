/*
 * Wraps one nullable major id string.
 */
package com.quavonex.edu.questionbank.network.model

data class MyCategory(val majorId: String?)
