/*
 * Holds one product as parsed by Gson, mapping server keys to local field names.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

data class GoodsItem(
    val id: Int,
    @SerializedName("name") val title: String = "",
    @SerializedName("subhead") val desc: String = "",
    val price: Double = 0.0,
    @SerializedName("coverPath") val cover: String = "",
    @SerializedName("isDiscount") val tag: Int = 0,
    val isVirtual: Int? = 0,
) {
    val virtualTag get() = isVirtual ?: 0
    /**
     * Only 1 means discounted; 0 or any other value gives false.
     */
    val hasDiscount get() = tag == 1
}
