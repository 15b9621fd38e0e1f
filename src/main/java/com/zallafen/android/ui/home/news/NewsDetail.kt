/*
 * Gson model of one news article, with createTime mapped to date and pic mapped to cover.
 */
package com.zallafen.android.ui.home.news

import com.google.gson.annotations.SerializedName

data class NewsDetail(
    @SerializedName("title")
    val title: String,
    @SerializedName("source")
    val source: String,
    @SerializedName("createTime")
    val date: String,
    @SerializedName("pic")
    val cover: String,
    @SerializedName("content")
    val content: String
)
