/*
 * Holds one collected goods entry parsed by Gson, with the itemId and pic keys renamed.
 */
package com.quavonex.store.ui.collected

import com.google.gson.annotations.SerializedName

data class CollectedGoods(
    val id: Int,
    @SerializedName("itemId") val commodityId: Int,
    val goodsType: Int,
    val goodsId: Int,
    @SerializedName("pic") val cover: String?,
    val name: String,
    val description: String,
    val price: Double,
    val isVirtual: Int? = 0 //是否虚拟
){
    val virtualTag :Int
        get() {
            // A null isVirtual reads as 0, so callers always get a non-null flag.
            return isVirtual ?: 0
        }
}
