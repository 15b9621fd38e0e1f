/*
 * Checkout summary for a group-buy item read from JSON: prices, points, coupons, freight and
 * promotion flags. The getters below turn nullable fields into defaults, so callers read non-null
 * values.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

data class GroupBuyOrder(
    val id: Int,
    @SerializedName("commodityId")
    val itemId: Int,
    val price: Double,
    @SerializedName("amountPayable")
    val finalPrice: Double,
    @SerializedName("url")
    val goodsCover: String,
    @SerializedName("name")
    val goodsName: String,

    val originalPrice: Double,

    @SerializedName("commodityPrice")
    val goodsPrice: Double = 0.0,

    @SerializedName("userInte")
    val pointsTotalCount: Double = 0.0,

    @SerializedName("integral")
    val deductiblePointsCount: Double = 0.0,

    @SerializedName("size")
    val purchasedContentCount: Int,

    @SerializedName("buyPrice")
    val deductedFromPurchasedContent: Int,

    @SerializedName("deductionPrice")
    val pointDeductibleAmount: Double,

    @SerializedName("couponDeductionPrice")
    val deductedFromCoupon: Double,

    @SerializedName("reductionPrice")
    val specialDiscount: Double,

    val campaignIds: String,

    val freight: Double?,

    val usableCoupon: List<CouponItem>? = null,
    val unusableCoupon: List<CouponItem>? = null,

    val havaPurchaseReduction: Int? = null,
    val havaTimedDiscount: Int? = null


) {

    /**
     * Points apply only when the user holds some and the order allows some; zero on either side
     * turns it off.
     */
    val isDeductible get() = pointsTotalCount > 0 && deductiblePointsCount > 0

    /**
     * A missing list becomes a new empty ArrayList on each read, never null.
     */
    val availableCouponList: List<CouponItem> get() = usableCoupon ?: ArrayList()

    val unavailableCouponList: List<CouponItem> get() = unusableCoupon ?: ArrayList()

    val currentPrice: Double get() = price

    /**
     * Missing freight reads as 0.0.
     */
    val carriage: Double get() = freight ?: 0.0

    /**
     * Shown only when the flag is exactly 1; null or any other value hides it.
     */
    val showDeductionTag: Boolean
        get() = havaPurchaseReduction == 1

    val showDiscountTag: Boolean
        get() = havaTimedDiscount == 1

}
