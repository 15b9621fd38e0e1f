/*
 * Top-level cart response with totals and campaign groups; totalPrice is read from the key spelled
 * totalPirce.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

data class CartListResult(
    @SerializedName("totalPirce") val totalPrice: Double,
    @SerializedName("totalDiscount") val discountAmount: Double,
    @SerializedName("shoppingCartVos") val list: List<CartGoodsList>
)
