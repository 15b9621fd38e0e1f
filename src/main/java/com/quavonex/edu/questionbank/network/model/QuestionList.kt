/*
 * One page of QuestionData records, mapped from records, with page count, total and current page.
 */
package com.quavonex.edu.questionbank.network.model

import com.google.gson.annotations.SerializedName

data class QuestionList(
    val pages: Int,
    val total: Int,
    val current: Int,
    @SerializedName("records")
    val list: List<QuestionData>
) {
    /**
     * True once current reaches pages, e.g. current 3 of 3, and also when pages is 0.
     */
    val noMoreData
        get() = current >= pages
}
