/*
 * Holds one page of questions parsed by Gson; the JSON keys exam_time and questions map to
 * duration and data.
 */
package com.quavonex.ai.network.model

import com.google.gson.annotations.SerializedName

data class QuestionListResultNew(
    val pages: Int,
    val total: Int,
    @SerializedName("exam_time") val duration: Int?,
    val current: Int,
    val name: String?,
    @SerializedName("questions") val data: List<QuestionData>
)
