/*
 * Holds one Gson-parsed cart line, renaming server keys like coverPath and num; getters turn
 * nullable prices into 0.0 and integer flags into booleans, and count and stockCount stay mutable
 * for in-place edits.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

data class CartGoods(
    val id: Int,
    val goodsId: Int,
    val goodsType: Int,
    val commodityId: Int,
    val name: String,
    val oldPrice: Double?,
    val liningPrice: Double?,
    @SerializedName("coverPath") val cover: String,
    @SerializedName("specsId")
    val skuCombinationId: Int?,
    @SerializedName("specsName")
    val sku: String?,
    val categoryList: List<GoodsCategoryItem>,
    @SerializedName("havaCoupon") val couponTag: Int,
    @SerializedName("num") var count: Int?,
    @SerializedName("stock") var stockCount: Int?,
    val isVirtual: Int?,
    var isSelected: Boolean = false,
) {

    val currentPrice get() = (oldPrice ?: 0.0)
    val originalPrice get() = (liningPrice ?: 0.0)
    /**
     * A null or 0 combination id hides the SKU.
     */
    val showSku get() = skuCombinationId != null && skuCombinationId > 0
    val hasCoupon get() = couponTag == 1
    /**
     * Checks presence only, so a liningPrice of 0.0 still counts.
     */
    val showOriginalPrice get() = liningPrice != null

}
