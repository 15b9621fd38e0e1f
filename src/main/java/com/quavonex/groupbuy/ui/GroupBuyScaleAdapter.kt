/*
 * Binds each (scale, price) pair to an item_group_scale_list row, writing the first value as a
 * group size and the second as a price.
 */
package com.quavonex.groupbuy.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.groupbuy.R

class GroupBuyScaleAdapter : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(
    R.layout.item_group_scale_list
) {
    override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
        // setText returns the holder, so both fields are set in one chain.
        holder.setText(R.id.item_group_scale, StringUtil.format("%s人团", item.first))
            .setText(R.id.item_group_price, StringUtil.format("￥%s", item.second))
    }

}
