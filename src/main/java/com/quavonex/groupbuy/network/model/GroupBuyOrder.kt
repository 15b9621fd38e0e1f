package com.quavonex.groupbuy.network.model

/**
 * Absent amounts read as 0.0, so callers cannot tell a missing price from a free one.
 */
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
    fun getCourseCover() = url ?: ""

    fun getCourseName() = name ?: ""

    fun getCurrentPrice() = price ?: 0.0

    fun getFinalPrice() = amountPayable ?: 0.0

    fun getPointsAmount() = integral ?: 0.0

    fun getPointsDeductibleAmount() = deductionPrice ?: 0.0

    fun getSpecialDiscount() = reductionPrice ?: 0.0

    fun getPointsBalance() = userInte ?: 0.0

    /**
     * A null, zero or negative group discount is reported as 0.0, so a -5.0 value shows no
     * deduction.
     */
    fun getDeductedFromGroup() = if ((groupSubtractPrice ?: 0.0) <= 0.0) 0.0 else groupSubtractPrice ?: 0.0
    fun getItemId() = commodityId ?: 0
}
