/*
 * Gson-mapped marketing campaign whose campaignType code picks which payload applies: 1 timed
 * discount, 2 purchase reduction, 3 group purchase. The is-flags each test that code.
 */
package com.quavonex.store.network.model

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * campaignStarted is recomputed on every read: startTime is parsed to milliseconds and must lie
 * strictly before the current clock. Each type flag returns false when type is null, as no code
 * matches then.
 */
data class MarketingCampaign(
    val id: Int,
    @SerializedName("campaignType")
    val type: Int? // 活动类型 1 限时优惠 2 满减 3 拼团
    ,@SerializedName("advanceNotice")
    val forecastTag: Int?  // 预告展示:0否,1是

    ,@SerializedName("campaignSummary")
    val summary: String?,
    val startTime: String?,
    val endTime: String?,


    // type == 3
    @SerializedName("groupPurchase")
    val groupBuy: GroupBuy,

    // type == 2
    @SerializedName("purchaseReduction")
    val deduction: Deduction?,

    // type == 1
    @SerializedName("timedDiscount")
    val timeLimitedDiscount: TimeLimitedDiscount?
) : Serializable {
    /***
     * 活动类型是否为拼团
     */
    val isGroupBuy get() = type != null && type == 3


    /***
     * 活动类型是否为限时优惠
     */
    val isTimeLimitedDiscount get() = type != null && type == 1

    /***
     * 活动类型是否为满减
     */
    val isDeduction get() = type != null && type == 2

    /***
     * 活动是否开始
     */
    val campaignStarted get() = TimeUtils.string2Millis(startTime) < System.currentTimeMillis()

}
