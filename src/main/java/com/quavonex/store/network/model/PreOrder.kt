package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

/**
 * 预订单信息模型类
 * 用于表示预订单的基本信息和商品列表
 */
data class PreOrder(
    val id: Int, // 预订单ID
    val goodsType: Int, // 商品类型
    val commodityId: Int, // 商品ID
    @SerializedName("url")
    val goodsCover: String?, // 商品封面URL
    @SerializedName("name")
    val goodsName: String, // 商品名称
    @SerializedName("list")
    val goodsList: List<PreOrderGoods>, // 商品列表
    @SerializedName("userInte")
    val pointsTotalCount: Double = 0.0, // 用户可用积分总数
    @SerializedName("integral")
    val deductiblePointsCount: Double = 0.0, // 可抵扣积分数量
    @SerializedName("deductionPrice")
    val pointDeductibleAmount: Double = 0.0, // 积分可抵扣金额
    val price: Double = 0.0, // 预订单总价
    @SerializedName("commodityPrice")
    val goodsPrice: Double = 0.0, // 商品总价
    val freight: Double?, // 运费
    val size: Int?, // 商品数量
    val usableCoupon: List<CouponItem>? = null, // 可用优惠券列表
    val unusableCoupon: List<CouponItem>? = null, // 不可用优惠券列表
    @SerializedName("reductionPrice")
    val specialDiscount: Double = 0.0, // 特价优惠金额
    @SerializedName("amountPayable")
    val totalPrice: Double = 0.0, // 应付金额
    @SerializedName("couponDeductionPrice")
    val deductedFromCoupon: Double = 0.0, // 优惠券抵扣金额
    val commodityIds: String = "", // 商品ID拼接字符串
    val campaignIds: String = "", // 活动ID拼接字符串
    val specsName: String? = null, // 商品规格名称
    val havaCampaign: Int? = null, // 是否有活动
    val havaPurchaseReduction: Int? = null, // 是否有满减活动
    val havaTimedDiscount: Int? = null // 是否有限时折扣
) {
    /**
     * 是否为成团商品计算属性
     */
    val isGroupBuy: Boolean
        get() = havaCampaign == 1

    /**
     * 商品变体名称计算属性
     */
    val variationName: String
        get() = specsName ?: ""

    /**
     * 运费计算属性
     */
    val carriage: Double
        get() = freight ?: 0.0

    /**
     * 是否可以积分抵扣计算属性
     */
    val isDeductible: Boolean
        get() = this.pointsTotalCount > 0 && this.deductiblePointsCount > 0

    /**
     * 获取可用优惠券列表
     */
    val availableCouponList: List<CouponItem> get() = usableCoupon ?: ArrayList()

    /**
     * 获取不可用优惠券列表
     */
    val unavailableCouponList: List<CouponItem> get() = unusableCoupon ?: ArrayList()

    /**
     * 是否显示满减折扣计算属性
     */
    val showDeductionTag: Boolean
        get() = havaPurchaseReduction == 1

    /**
     * 是否显示限时折扣计算属性
     */
    val showDiscountTag: Boolean
        get() = havaTimedDiscount == 1
}
