/*
 * Holds one course of a series parsed by Gson and works out the price to show; a positive
 * groupPrice turns on group-buy mode, which decides both the displayed price and originPrice.
 */
package com.zallafen.android.ui.course.model

import com.google.gson.annotations.SerializedName
import com.quavonex.common.util.StringUtil
import com.zallafen.android.network.model.TeacherItem

data class SeriesCourse(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val title: String,
        @SerializedName("coverPath")
        val cover: String,
        @SerializedName("playCount")
        val participantCount: Int?,
        @SerializedName("price")
        val price: Double,
        @SerializedName("type")
        val courseType: Int,
        @SerializedName("playType")
        val videoType: Int,

        @SerializedName("teachers")
        val teachers: List<TeacherItem>?,
        private val groupPrice: Double?

) {

    fun isCoursePack() = courseType == 2

    /**
     * 获取当前现在的价格
     * 1.拼团返回拼团价
     * 2.为零返回免费
     * 3.返回价格
     * */
    fun getCurrentPrice(): String {
        return when {
            // Group-buy wins even when price is 0: groupPrice 9.9 with price 0 shows the formatted
            // group price, not free.
            hasGroupBuy -> StringUtil.numberFormat("￥%s", groupPrice ?: 0.0)
            price <= 0 -> "免费"
            else -> StringUtil.numberFormat("￥%s", price)
        }
    }

    val hasGroupBuy: Boolean
        get() = groupPrice != null && groupPrice > 0

    val originPrice: Double
        get() {
            // Outside group-buy this returns 0.0 instead of price.
            return if (hasGroupBuy) price else 0.0
        }
}
