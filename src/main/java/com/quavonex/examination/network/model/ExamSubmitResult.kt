/*
 * Submit response carrying only an optional markTime string.
 */
package com.quavonex.examination.network.model

data class ExamSubmitResult(val markTime: String?)
