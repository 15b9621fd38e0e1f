/*
 * Gson maps tradeNo to orderNo and commodityPrices to price here.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

data class Order(
    val id: Int,
    @SerializedName("tradeNo")
    val orderNo: String,
    @SerializedName("commodityPrices")
    val price: Double
)
