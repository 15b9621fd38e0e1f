/*
 * Binds each GoodsInfo to an item_settlement_goods row, showing its name (blank when null) and its
 * price formatted by StringUtil with a yuan-sign pattern.
 */
package com.quavonex.purchase.ui.order.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.purchase.R
import com.quavonex.purchase.ui.order.GoodsInfo

internal class GoodsAdapter : BaseQuickAdapter<GoodsInfo, BaseViewHolder>(R.layout.item_settlement_goods) {
    override fun convert(holder: BaseViewHolder, item: GoodsInfo) {
        holder.setText(R.id.item_name, item.name?:"")
            .setText(R.id.item_price, StringUtil.formatPrice("￥%s", item.price))
    }

}
