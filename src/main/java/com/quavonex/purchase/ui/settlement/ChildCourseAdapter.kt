/*
 * Binds each ChildGoodsInfo to an item_major_activity_child row, putting its name in item_name
 * (empty text when null) and its price, formatted by StringUtil with a yuan-sign pattern, in
 * item_price.
 */
package com.quavonex.purchase.ui.settlement

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.purchase.R
import com.quavonex.purchase.network.ChildGoodsInfo

internal class ChildCourseAdapter : BaseQuickAdapter<ChildGoodsInfo, BaseViewHolder>(R.layout.item_major_activity_child) {
    override fun convert(holder: BaseViewHolder, item: ChildGoodsInfo) {
        holder.setText(R.id.item_name, item.name ?: "")
            .setText(R.id.item_price, StringUtil.formatPrice("￥%s", item.price))
    }

}
