/*
 * Binds one avatar slot per member of a group buy, using a placeholder image for empty slots. Each
 * property is set on both branches because row views are recycled.
 */
package com.quavonex.groupbuy.ui.detail

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.groupbuy.R
import com.quavonex.groupbuy.network.model.GroupBuyMember
import de.hdodenhof.circleimageview.CircleImageView

class GroupBuyRemainAdapter : BaseQuickAdapter<GroupBuyMember, BaseViewHolder>(R.layout.item_group_buy_remain) {
    override fun convert(holder: BaseViewHolder, item: GroupBuyMember) {
        val view = holder.getView<CircleImageView>(R.id.item_group_buy_remain_avatar)
        // A 1dp border marks the header. It is reset to 0 otherwise so a recycled view does not
        // keep it.
        if (item.isHeader) {
            view.borderWidth = SizeUtils.dp2px(1f)
        } else {
            view.borderWidth = 0
        }
        // Empty slots get the local placeholder drawable, and no avatar load is started.
        if (item.isEmpty) {
            view.setImageResource(R.drawable.ic_group_member_avatar)
        } else {
            GlideManager.showAvatar(context, item.avatar, view)
        }
        // The name is shown only for the header.
        holder.setGone(R.id.item_group_buy_remain_name, !item.isHeader)
    }
}
