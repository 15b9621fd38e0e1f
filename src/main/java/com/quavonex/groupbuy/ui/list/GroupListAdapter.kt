/*
 * Binds each GroupBuyItem into an item_group_list row: the avatar is loaded through GlideManager,
 * then the name, group size, remaining count and join label are filled in. Implementing
 * LoadMoreModule provides the loadMoreModule that the hosting screens page with.
 */
package com.quavonex.groupbuy.ui.list

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.groupbuy.R
import com.quavonex.groupbuy.network.model.GroupBuyItem
import java.util.Locale

class GroupListAdapter : BaseQuickAdapter<GroupBuyItem, BaseViewHolder>(R.layout.item_group_list),
    LoadMoreModule {

    init {
        // Registers the join button so the hosts' item-child click listener fires for it.
        addChildClickViewIds(R.id.item_group_join)
    }

    override fun convert(holder: BaseViewHolder, item: GroupBuyItem) {

        val headerAvatar = item.headerAvatar
        val ivAvatar = holder.getView<ImageView>(R.id.item_group_header_avatar)
        GlideManager.showAvatar(context, headerAvatar, ivAvatar)

        // Numbers are formatted with Locale.CHINA rather than the device locale. The button label
        // is one of two strings chosen by hasJoined.
        holder.setText(R.id.item_group_header_name, item.headerName)
            .setText(R.id.item_group_scale, String.format(Locale.CHINA, "%d人团", item.groupScale))
            .setText(
                R.id.item_group_join, if (item.hasJoined) "去邀请" else "去拼单"
            )
            .setText(R.id.item_group_remain_count, String.format(Locale.CHINA, "%d", item.remainCount))
    }
}
