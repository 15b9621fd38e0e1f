/*
 * Binds one group-buy member per row: avatar through GlideManager, name, time, and a role label.
 */
package com.quavonex.groupbuy.ui.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.groupbuy.R
import com.quavonex.groupbuy.network.model.GroupBuyMember

class GroupBuyMemberAdapter : BaseQuickAdapter<GroupBuyMember, BaseViewHolder>(R.layout.item_group_buy_member) {
    override fun convert(holder: BaseViewHolder, item: GroupBuyMember) {
        GlideManager.showAvatar(context, item.avatar, holder.getView(R.id.item_group_buy_member_avatar))
        holder.setText(R.id.item_group_buy_member_name, item.name)
            .setText(R.id.item_group_buy_member_time, item.time)

        // The role label shows only for the member whose isHeader is true; it is hidden for
        // everyone else.
        holder.setGone(R.id.item_group_buy_member_role, !item.isHeader)
    }
}
