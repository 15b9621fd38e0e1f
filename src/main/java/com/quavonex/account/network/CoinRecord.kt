package com.quavonex.account.network

/**
 * One coin record: a recharge (positive amount) or a spend (negative amount).
 */
data class CoinRecord(
    val description: String?,
    val time: String?,
    val amount: Double
)
