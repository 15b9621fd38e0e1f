/*
 * Holds one page of questions from a paged response; noMoreData becomes true once current reaches
 * pages.
 */
package com.quavonex.ai.network.model

import com.google.gson.annotations.SerializedName

data class QuestionList constructor(
        val pages: Int,
        val total: Int,
        val current: Int,
        @SerializedName("records") val list: List<QuestionData>
) {
    val noMoreData: Boolean
        get() =  current >= pages
}
