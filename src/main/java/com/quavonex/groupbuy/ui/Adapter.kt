/*
 * Binds each GroupScaleInfo to an item_group_scale row, showing its scale and discount price in
 * one text view whose selected state follows the item.
 */
package com.quavonex.groupbuy.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.groupbuy.R
import com.quavonex.groupbuy.network.model.GroupScaleInfo

class Adapter :
    BaseQuickAdapter<GroupScaleInfo, BaseViewHolder>(R.layout.item_group_scale) {
    override fun convert(holder: BaseViewHolder, item: GroupScaleInfo) {
        val itemView = holder.getView<View>(R.id.item_group_info)
        // RecyclerView reuses row views, so the selected state is set on every bind; otherwise a
        // recycled row would keep the previous item's state.
        itemView.isSelected = item.isSelected
        holder.setText(
            R.id.item_group_info, StringUtil.format(
                "%s人团/￥%s", item.scale, item.discountPrice
            )
        )
    }

}
