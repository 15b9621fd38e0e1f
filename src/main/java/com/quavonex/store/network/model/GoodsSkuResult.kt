/*
 * Gson model of a product's SKU attributes, combinations, price and stock. A null picture reads as
 * empty and a null stock as 0. The first valid combination is null when the combination list is
 * absent or no combination has stock above zero.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

data class GoodsSkuResult(
    val stock: Int?,
    val price: Double?,
    val picUrl: String?,
    @SerializedName("commodityAttributes") val nodeList: List<SkuItem>?,
    @SerializedName("commoditySpecs") val infoList: List<SkuCombinationItem>?,
) {
    val cover get() = picUrl ?: ""
    val stockCount get() = stock ?: 0

    /**
     * 按规格最小值排序后，第一个有库存的SKU组合
     */
    val firstValidCombination: SkuCombinationItem?
        get() = infoList?.sortedBy { it.symbol.values.minOf { value -> value } }?.firstOrNull { it.stockCount > 0 }
}
