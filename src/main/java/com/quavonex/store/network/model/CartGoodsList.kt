/*
 * Holds one campaign's group of cart goods from JSON; every field may be null.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

data class CartGoodsList(
    val campaignId: Int?,
    @SerializedName("subtitle") val subTitle: String?,
    @SerializedName("list") val goodsList: List<CartGoods>?
)
