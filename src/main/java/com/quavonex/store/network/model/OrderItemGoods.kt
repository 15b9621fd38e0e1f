/*
 * Describes one goods line of an order; the getters replace a null spec or cover with empty text
 * and a null size with a count of 1.
 */
package com.quavonex.store.network.model

data class OrderItemGoods(
    val commodityId: Int,
    val name: String,
    val coverPath: String?,
    val price: Double,
    val specsName: String?,
    val size: Int? = null
) {
    // 商品分类
    val category: String
        get() = specsName ?: ""

    // 商品封面
    val cover: String
        get() = coverPath ?: ""

    // 商品数量
    val count: Int
        get() = size ?: 1

}
