/*
 * One goods category option with price and stock, used as a node in an adapter tree.
 */
package com.quavonex.store.network.model

import com.chad.library.adapter.base.entity.node.BaseNode

data class GoodsCategoryItem(
    val id: Int,
    val cover: String,
    val name: String = "",
    val price: Double,
    val stockCount: Int
) : BaseNode() {

    var isSelected: Boolean = false
    var isEnable: Boolean = true

    /**
     * Always null, so this node has no children.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
