/*
 * Wraps the catalog nodes Gson reads from the items key.
 */
package com.quavonex.ai.network.model

import com.google.gson.annotations.SerializedName

data class CatalogListResult(
    @SerializedName("items")
    val list: List<CatalogNode>
)
