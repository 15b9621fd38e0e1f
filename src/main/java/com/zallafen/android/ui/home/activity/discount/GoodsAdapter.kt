/*
 * Binds each ChildGoodsInfo to an item_discount_settlement_course row, showing only its name, with
 * a null name shown as empty text.
 */
package com.zallafen.android.ui.home.activity.discount

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.purchase.network.ChildGoodsInfo
import com.zallafen.android.R

internal class GoodsAdapter : BaseQuickAdapter<ChildGoodsInfo, BaseViewHolder>(R.layout.item_discount_settlement_course) {
    override fun convert(holder: BaseViewHolder, item: ChildGoodsInfo) {
        val name = item.name
        holder.setText(R.id.item_name, name ?: "")
    }
}
