/*
 * Banner entry read by Gson from the picUrl, businessId and url keys; its derived flags decide
 * whether a tap opens a web page (type 0 with a non-empty url) or a detail screen (type 1 with a
 * positive id).
 */
package com.quavonex.store.ui

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * 轮播图
 */
data class BannerItem(
        val id: Int,
        @SerializedName("picUrl")
        val imageUrl: String,
        val type: Int,
        @SerializedName("businessId")
        val commodityId: Int,
        @SerializedName("url")
        val webUrl: String,
        val isVirtual: Int? = 0
) {
    /**
     * A null isVirtual reads as 0.
     */
    val virtualTag: Int
        get() = isVirtual ?: 0

    /**
     * 跳转网页
     */
    val jumpWeb: Boolean
        get() = type == 0 && !TextUtils.isEmpty(webUrl)

    /**
     * 跳转课程详情
     */
    val jumpDetail: Boolean
        get() = type == 1 && commodityId > 0
}
