/*
 * Holds the course introduction parsed through the Gson SerializedName keys and derives display
 * values from it: the group-buy campaign, the screen-capture flag, a purchase count that falls
 * back from unlockSize to size to 0, and the applied, free and join-link checks.
 */
package com.zallafen.android.ui.course.model

import com.google.gson.annotations.SerializedName
import com.quavonex.groupbuy.network.model.GroupBuy
import com.zallafen.android.network.model.TeacherItem

data class Introduction(
        @SerializedName("name")
        val title: String,
        @SerializedName("price")
        val price: Double?,
        @SerializedName("coverPath")
        val cover: String,
        @SerializedName("unlockSize")
        val unlockSize: Int?,
        @SerializedName("size")
        val size: Int?,
        @SerializedName("playCount")
        val viewCount: Int,
        @SerializedName("introduce")
        val courseIntroduction: String,
        @SerializedName("plan")
        val courseSchedule: String,
        @SerializedName("teachers")
        val teachers: List<TeacherItem>?,
        @SerializedName("isApply")
        val isApply: Int?,
        @SerializedName("discountPrice")
        val discountPrice: Double?,
        @SerializedName("preSalesCode")
        val preSalesCode: String?,
        @SerializedName("afterSaleCode")
        val afterSaleCode: String?,
        val linkUrl: String?,
        val isScreenCapture: Int?,
        val marketingCampaignInfo: List<CampaignItem>?
) {

    /**
     * 获取拼团信息
     * */
    val groupBuy: GroupBuy? get() {
        // Only the first campaign whose isGroupBuy is true is used, and with no list or no match
        // the getter returns null.
        val campaignItem = marketingCampaignInfo?.firstOrNull { it.isGroupBuy }
        val groupBuy = campaignItem?.groupBuy
        // The campaign id and times are written onto the returned GroupBuy each time the getter
        // runs, and missing values become 0 or an empty string.
        groupBuy?.campaignId = campaignItem?.id ?: 0
        groupBuy?.startTime = campaignItem?.startTime ?: ""
        groupBuy?.endTime = campaignItem?.endTime ?: ""
        return groupBuy
    }

    /**
     * 开启或禁止抓屏
     * */
    val enableScreenShot get() = isScreenCapture == 1

    /**
     * 已购买的人数
     */
    val purchasedCount: Int
        get() = unlockSize ?: size ?: 0

    /**
     * 是否已申请
     */
    fun hasApplied(): Boolean {
        return isApply == 1
    }

    /**
     * 是否免费
     */
    fun isFree(): Boolean {
        // A null price is not free, so only a known price of 0 or below counts as free.
        return price != null && price <= 0
    }

    /**
     * 参与拼团的链接
     * */
    val joinGroupLink: String get() {
        // A missing link gives an empty string rather than null.
        return linkUrl ?: ""
    }
}
