/*
 * Gson maps the JSON keys reductionPrice and amountPayable onto differently named fields.
 */
package com.quavonex.store.ui.order.pay

import com.google.gson.annotations.SerializedName

data class CartSettlement(
    val id: Int,
    @SerializedName("reductionPrice")
    val specialDiscount: Double,
    @SerializedName("amountPayable")
    val totalPrice: Double,
)
