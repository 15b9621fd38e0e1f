/*
 * Binds each CommunityUser to the fans-and-follows row: avatar through GlideManager, name, and a
 * FollowButton driven by followState and isMyFans. Taps on the avatar and the follow button go to
 * the owner's child-click listener, and LoadMoreModule enables paging.
 */
package com.quavonex.community.ui.homepage.fans

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.app.App
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.community.R
import com.quavonex.community.network.model.CommunityUser
import com.quavonex.community.view.FollowButton

internal class Adapter :
    BaseQuickAdapter<CommunityUser, BaseViewHolder>(R.layout.item_fans_and_follows),
    LoadMoreModule {

    init {
        // Registering these ids routes their taps to setOnItemChildClickListener.
        addChildClickViewIds(R.id.item_avatar)
        addChildClickViewIds(R.id.item_follow)
    }

    override fun convert(holder: BaseViewHolder, item: CommunityUser) {
        GlideManager.showAvatar(context, item.avatar, holder.getView<ImageView>(R.id.item_avatar))
        holder.setText(R.id.item_name, item.name)
        // No follow button for the current user
        if (item.id == App.getInstance().myUserId) {
            holder.setGone(R.id.item_follow, true)
            return
        }
        // Visibility is reset explicitly because a recycled holder may have been hidden for the
        // current user's row.
        holder.setGone(R.id.item_follow, false)
        holder.getViewOrNull<FollowButton>(R.id.item_follow)
            ?.showFollowState(item.followState, item.isMyFans)
    }
}
