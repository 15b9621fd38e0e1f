/*
 * Order summary for a group buy whose getters turn missing prices and points into 0.0 and missing
 * text into an empty string.
 */
package com.quavonex.groupbuy.network.model

data class GroupBuyOrder(
    private val name: String?,
    private val url: String?,
    val originalPrice: Double?,
    private val price: Double?,
    private val groupSubtractPrice: Double?,
    private val amountPayable: Double?,
    private val integral: Double?,
    private val deductionPrice: Double?,
    private val reductionPrice: Double?,
    private val userInte: Double?,
    val campaignIds: String?,
    val balance: Double?,
    val isReceiveAddress: Int?,
    private val commodityId: Int?,
) {
    val courseCover get() = url ?: ""

    val courseName get() = name ?: ""

    val currentPrice get() = price ?: 0.0

    val finalPrice get() = amountPayable ?: 0.0

    val pointsAmount get() = integral ?: 0.0

    val pointsDeductibleAmount get() = deductionPrice ?: 0.0

    val specialDiscount get() = reductionPrice ?: 0.0

    val pointsBalance get() = userInte ?: 0.0

    /**
     * Clamps to zero: a null or negative groupSubtractPrice such as -5.0 gives 0.0, while 12.5
     * stays 12.5.
     */
    val deductedFromGroup get() = if ((groupSubtractPrice ?: 0.0) <= 0.0) 0.0 else groupSubtractPrice ?: 0.0
    /**
     * A missing commodityId becomes 0.
     */
    val itemId get() = commodityId ?: 0
}
