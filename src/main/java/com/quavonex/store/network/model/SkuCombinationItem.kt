/*
 * Gson model for one SKU combination: price, stock count, an attribute-to-id map, and a nullable
 * timed discount.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

data class SkuCombinationItem(
    val id: Int,
    val name: String,
    val price: Double,
    @SerializedName("stock") val stockCount: Int,
    @SerializedName("marketingTimedDiscount") val discountInfo: SkuCombinationDiscountInfo?,
    @SerializedName("attributeInfo") val symbol: Map<String, Int>
)
