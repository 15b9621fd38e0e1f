/*
 * Serializable Gson model holding a timed discount price from timedDiscountPrice, defaulting to
 * 0.0.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TimeLimitedDiscount(
        @SerializedName("timedDiscountPrice") val discountPrice: Double = 0.0
): Serializable
