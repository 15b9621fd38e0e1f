/*
 * Binds each GroupBuyItem to an item_group_buy_list row showing the host's avatar and name, the
 * group size, the remaining count and a join or invite button. Implementing LoadMoreModule
 * provides the loadMoreModule that GroupBuyListActivity uses for paging.
 */
package com.quavonex.store.ui.groupbuy.list

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.R
import com.quavonex.store.network.model.GroupBuyItem
import java.util.Locale

internal class GroupListAdapter : BaseQuickAdapter<GroupBuyItem, BaseViewHolder>(R.layout.item_group_buy_list),
    LoadMoreModule {
    init {
        // Registering the join view as a child click target is what makes the activity's
        // item-child click listener fire for it.
        addChildClickViewIds(
            R.id.item_group_join
        )
    }

    override fun convert(holder: BaseViewHolder, item: GroupBuyItem) {
        GlideManager.showAvatar(context, item.headerAvatar, holder.getView<ImageView>(R.id.item_group_header_avatar))
        // The button reads "去邀请" when hasJoined() is true and "去参团" otherwise. Numbers are
        // formatted with Locale.CHINA, so groupScale 3 gives "3人团" and remainCount 2 gives "2人".
        holder.setText(R.id.item_group_header_name, item.headerName)
            .setText(R.id.item_group_scale, String.format(Locale.CHINA,"%d人团", item.groupScale))
            .setText(R.id.item_group_join, if (item.hasJoined()) "去邀请" else "去参团")
            .setText(R.id.item_group_remain_count, String.format(Locale.CHINA, "%d人", item.remainCount))
    }
}
