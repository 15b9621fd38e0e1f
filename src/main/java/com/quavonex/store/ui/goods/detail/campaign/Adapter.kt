/*
 * Binds each group-size option to a row that shows its scale and discount price, and marks the row
 * selected from the item's flag.
 */
package com.quavonex.store.ui.goods.detail.campaign

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.store.R
import com.quavonex.store.network.model.GroupScaleInfo

class Adapter : BaseQuickAdapter<GroupScaleInfo, BaseViewHolder>(R.layout.item_group_scale) {

    override fun convert(holder: BaseViewHolder, item: GroupScaleInfo) {
        // This mirrors the flag that the bottom sheet toggles before calling notifyItemChanged, so
        // a new choice appears only after the row is rebound.
        holder.getView<View>(R.id.item_group_info).isSelected = item.isSelected
        holder.setText(R.id.item_group_info, StringUtil.format("%s人团/%s", item.scale, item.discountPrice))
    }
}
