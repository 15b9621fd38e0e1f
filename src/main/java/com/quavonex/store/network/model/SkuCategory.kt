/*
 * Holds a non-null list of SkuItem entries with no default value.
 */
package com.quavonex.store.network.model

data class SkuCategory(
    val list: List<SkuItem>
)
