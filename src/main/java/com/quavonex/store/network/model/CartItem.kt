/*
 * Wraps a CartGoods as a multi-type list row: getters read through goods, falling back to 0, an
 * empty string or false when it is null, and the caller-set isHeader and isFooter pick the view
 * type. Equality uses only the goods id, so rows without goods all compare equal.
 */
package com.quavonex.store.network.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CartItem(
    val campaignId: Int,
    val subTitle: String
) : MultiItemEntity {

    companion object {
        const val ITEM_TYPE_SINGLE = 1
        const val ITEM_TYPE_TOP = 2
        const val ITEM_TYPE_MIDDLE = 3
        const val ITEM_TYPE_BOTTOM = 4
    }

    var goods: CartGoods? = null

    var isHeader = false

    var isFooter = false

    var isSelected = false

    override fun equals(other: Any?): Boolean {
        return other is CartItem && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    val hasDiscount get() = campaignId != 0

    val id get() = goods?.id ?: 0

    val count get() = goods?.count ?: 0

    val goodsId get() = goods?.goodsId ?: 0

    val goodsName get() = goods?.name ?: ""

    val stockCount get() = goods?.stockCount ?: 0

    val isVirtualGoods get() = goods?.isVirtual == 1

    val isValid get() = !noStock

    /**
     * A null stock reads as 0, so such items count as out of stock.
     */
    val noStock get() = stockCount <= 0

    val combinationId get() = goods?.skuCombinationId ?: 0

    fun addCount() {
        goods?.count = count + 1
    }

    fun subtractCount() {
        // Quantity never drops below 1; when goods is null nothing changes.
        if (count <= 1) return
        goods?.count = count - 1
    }

    override val itemType: Int get() {
        return if (isHeader && isFooter) {
            ITEM_TYPE_SINGLE
        } else if (isHeader) {
            ITEM_TYPE_TOP
        } else if (isFooter) {
            ITEM_TYPE_BOTTOM
        } else {
            ITEM_TYPE_MIDDLE
        }
    }
}
