package com.quavonex.account.ui.coin

/**
 * One recharge option: amount coins for price yuan; isSelected is the screen's own choice.
 */
data class RechargeItemBean(
    val id: Int,
    val amount: Double,
    val price: Double,
    var isSelected: Boolean = false
)
