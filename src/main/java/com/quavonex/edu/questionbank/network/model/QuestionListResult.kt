/*
 * Wraps the questionList array of QuestionData as list.
 */
package com.quavonex.edu.questionbank.network.model

import com.google.gson.annotations.SerializedName

data class QuestionListResult(
    @SerializedName("questionList")
    val list: List<QuestionData>
)
