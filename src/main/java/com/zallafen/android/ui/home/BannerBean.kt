package com.zallafen.android.ui.home

import com.google.gson.annotations.SerializedName

/**
 * A home banner: type 1 opens a course, 2 a course pack (businessId), anything else its web page.
 */
data class BannerBean(
    val id: Int,
    val name: String?,
    @SerializedName("picUrl")
    val imageUrl: String?,
    val type: Int,
    val businessId: Int,
    @SerializedName("url")
    val webUrl: String?
)
