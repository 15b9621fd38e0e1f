/*
 * Binds each Pair to a group-buy row. first is shown as the group size with the 人团 suffix, and
 * second is shown as the price text unchanged.
 */
package com.quavonex.store.ui.goods.campaign

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.store.R
import java.util.Locale

class GroupBuyScaleAdapter : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(
    R.layout.item_store_group_scale_list) {

    override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
        holder.setText(R.id.item_group_scale, String.format(Locale.CHINA, "%s人团", item.first))
            .setText(R.id.item_group_price, String.format(Locale.CHINA, "%s", item.second))
    }
}
