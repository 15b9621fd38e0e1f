package com.quavonex.account.ui.coin

/**
 * The coin wallet: current balance, the recharge options and the rules text (HTML).
 */
data class CoinBalance(
    val balance: Double,
    val description: String?,
    val list: List<RechargeItemBean>?
)
