package com.quavonex.store.ui.order.pay

import com.google.gson.annotations.SerializedName

/**
 * 结算信息
 */
data class Settlement(
    @SerializedName("price") val totalPrice: Double,
    @SerializedName("silver") val deductibleAmount: Double,
    @SerializedName("currentSilver") val coinBalance: Double,
    @SerializedName("amountPayable") val finalPrice: Double,
    val three: Double?,
    val threeServiceCharge: Double?,
    val six: Double?,
    val sixServiceCharge: Double?,
    val twelve: Double?,
    val twelveServiceCharge: Double?
)
