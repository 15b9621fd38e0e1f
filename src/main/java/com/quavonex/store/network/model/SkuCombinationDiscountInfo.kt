/*
 * Gson model holding a combination's timed discount price from timedDiscountPrice.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

data class SkuCombinationDiscountInfo(
        @SerializedName("timedDiscountPrice") val price: Double
)
