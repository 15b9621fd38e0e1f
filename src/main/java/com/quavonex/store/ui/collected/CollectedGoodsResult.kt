/*
 * Wraps a Gson-parsed list of collected goods, which may be null.
 */
package com.quavonex.store.ui.collected

data class CollectedGoodsResult(
    val list: List<CollectedGoods>?,
)
