/*
 * Binds each ChildGoodsInfo to an item_settlement_goods row, showing its name (empty when null)
 * and its price formatted by StringUtil.formatPrice with a ￥ pattern.
 */
package com.quavonex.purchase.ui.settlement

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.purchase.R
import com.quavonex.purchase.network.ChildGoodsInfo

class GoodsAdapter(
) : BaseQuickAdapter<ChildGoodsInfo, BaseViewHolder>(R.layout.item_settlement_goods) {
    override fun convert(holder: BaseViewHolder, item: ChildGoodsInfo) {
        holder?.setText(R.id.item_name, item.name ?: "")
            ?.setText(R.id.item_price, StringUtil.formatPrice("￥%s", item.price))
    }
}
