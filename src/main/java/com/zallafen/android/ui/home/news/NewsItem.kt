/*
 * Gson model of one news list row, with pic mapped to cover and createTime mapped to date.
 */
package com.zallafen.android.ui.home.news

import com.google.gson.annotations.SerializedName

data class NewsItem(
    val id: Int,
    @SerializedName("pic")
    val cover: String,
    val title: String,
    val source: String,
    @SerializedName("createTime")
    val date: String
)
