package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

/**
 * 个人中心数据
 */
data class PersonalCenterData(
    val pic: String?, // 用户头像
    val userName: String?, // 用户名
    @SerializedName("couponCount")
    val couponCount: Int?, // 优惠券数量
    @SerializedName("collectCount")
    val collectedCount: Int?, // 收藏数量
    @SerializedName("orderStatusCount")
    val orderCount: OrderCount? // 订单统计
) {
    // 获取头像URL，如果为null则返回空字符串
    val avatar: String get() = pic ?: ""
    // 获取昵称，如果userName为null则返回空字符串
    val nickname: String get() = userName ?: ""
    // 获取待付款订单数量，如果orderCount为null则返回0
    val obligationCount: Int get() = orderCount?.obligationCount ?: 0
    // 获取待发货订单数量，如果orderCount为null则返回0
    val waitForDeliverCount: Int get() = orderCount?.waitForDeliverCount ?: 0
    // 获取待收货订单数量，如果orderCount为null则返回0
    val waitForReceivingCount: Int get() = orderCount?.waitForReceivingCount ?: 0
    // 获取待评价订单数量，如果orderCount为null则返回0
    val toBeEvaluatedCount: Int get() = orderCount?.toBeEvaluatedCount ?: 0
    // 获取售后中订单数量，如果orderCount为null则返回0
    val afterSalesCount: Int get() = orderCount?.afterSalesCount ?: 0
}
