/*
 * Holds a discount banner's id and a cover that may be null.
 */
package com.zallafen.android.network.model

data class DiscountBanner(
    val id: Int,
    val cover: String?
)
