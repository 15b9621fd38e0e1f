/*
 * Binds group-buy slots as circular avatars, where a slot may hold a member or be empty.
 */
package com.quavonex.store.ui.groupbuy.detail

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.R
import com.quavonex.store.network.model.GroupBuyMember
import de.hdodenhof.circleimageview.CircleImageView

class GroupBuyRemainAdapter :
    BaseQuickAdapter<GroupBuyMember, BaseViewHolder>(R.layout.item_group_buy_remain) {
    override fun convert(holder: BaseViewHolder, item: GroupBuyMember) {
        val imageView = holder.getView<CircleImageView>(R.id.item_group_buy_remain_avatar)
        // Both branches set the border because rows are recycled; without the else, a former
        // header's 1dp border would stay on a reused row.
        if (item.isHeader) {
            imageView.borderWidth = SizeUtils.dp2px(1f)
        } else {
            imageView.borderWidth = 0
        }
        // Empty slots show a fixed placeholder drawable instead of loading an avatar.
        if (!item.isEmpty) {
            GlideManager.showAvatar(context, item.avatar, imageView)
        } else {
            imageView.setImageResource(R.drawable.ic_group_member_avatar)
        }
        // Only the header's slot shows a name.
        holder.setGone(R.id.item_group_buy_remain_name, !item.isHeader)
    }
}
