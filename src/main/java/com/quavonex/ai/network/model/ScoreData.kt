/*
 * Pairs a date string with a value that may be null.
 */
package com.quavonex.ai.network.model

data class ScoreData(
    val date: String,
    val value: String?
)
