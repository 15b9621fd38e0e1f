/*
 * Binds each blocked CommunityUser to an item_block_list row showing avatar and name.
 * LoadMoreModule lets the owning fragment page the list.
 */
package com.quavonex.community.ui.block

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.community.R
import com.quavonex.community.network.model.CommunityUser

internal class Adapter: BaseQuickAdapter<CommunityUser, BaseViewHolder>(R.layout.item_block_list), LoadMoreModule {

    init {
        // Taps on these two views reach the listener set with setOnItemChildClickListener, which
        // tells them apart by view id.
        addChildClickViewIds(R.id.item_avatar)
        addChildClickViewIds(R.id.item_remove)
    }

    override fun convert(holder: BaseViewHolder, item: CommunityUser) {
        GlideManager.showAvatar(context, item.avatar, holder.getView<ImageView>(R.id.item_avatar))
        holder.setText(R.id.item_name, item.name)
    }
}
