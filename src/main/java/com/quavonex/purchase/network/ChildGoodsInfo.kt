/*
 * One child goods item, with nullable name and price.
 */
package com.quavonex.purchase.network

data class ChildGoodsInfo(
    val id: Int,
    val name: String?,
    val price: Double?
)
