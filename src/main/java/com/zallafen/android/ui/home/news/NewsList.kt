/*
 * One page of news rows read from the records field, which may be null.
 */
package com.zallafen.android.ui.home.news

import com.google.gson.annotations.SerializedName

data class NewsList(
    @SerializedName("records")
    val list: MutableList<NewsItem>?
)
