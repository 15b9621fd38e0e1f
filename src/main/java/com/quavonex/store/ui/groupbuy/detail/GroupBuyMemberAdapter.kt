/*
 * Binds group-buy members into list rows, showing each member's avatar, name and time, with a role
 * label for the group's header.
 */
package com.quavonex.store.ui.groupbuy.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.R
import com.quavonex.store.network.model.GroupBuyMember

class GroupBuyMemberAdapter :
    BaseQuickAdapter<GroupBuyMember, BaseViewHolder>(R.layout.item_group_buy_member) {
    override fun convert(holder: BaseViewHolder, item: GroupBuyMember) {
        GlideManager.showAvatar(
            context,
            item.avatar,
            holder.getView(R.id.item_group_buy_member_avatar)
        )
        holder.setText(R.id.item_group_buy_member_name, item.name)
            .setText(R.id.item_group_buy_member_time, item.time)
        // The role label is hidden for every member whose isHeader is false, so it shows only on
        // the header's row.
        holder.setGone(R.id.item_group_buy_member_role, !item.isHeader)
    }
}
