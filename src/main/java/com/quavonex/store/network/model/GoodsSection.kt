/*
 * A titled product group parsed by Gson; its list may be null.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

data class GoodsSection(
    @SerializedName("name") val title: String,
    @SerializedName("indexCommodityVoList") val list: List<GoodsItem>?,
)
