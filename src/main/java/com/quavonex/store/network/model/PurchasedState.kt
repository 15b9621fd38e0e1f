/*
 * Purchase flags mapped by Gson, with the isCollect and isInte keys renamed; hasCollected is true
 * only when collectedTag equals 1.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

data class PurchasedState(
    val isBuy: Int,
    @SerializedName("isCollect") val collectedTag: Int,
    @SerializedName("isInte") val integralTag: Int
) {
    val purchasedTag: Int get() = 0
    val hasCollected: Boolean get() = collectedTag == 1
}
