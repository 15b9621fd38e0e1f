/*
 * Gson wrapper for a product list under "records", which may be null.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

data class GoodsListResult(
    @SerializedName("records") val list: List<GoodsItem>?,
)
