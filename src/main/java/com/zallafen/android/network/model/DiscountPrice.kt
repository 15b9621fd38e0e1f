/*
 * Holds a nullable price and count; Gson reads count from commodityCount.
 */
package com.zallafen.android.network.model

import com.google.gson.annotations.SerializedName

data class DiscountPrice(
    val price: Double?,
    @SerializedName("commodityCount")
    val count: Int?
)
