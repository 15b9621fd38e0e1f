/*
 * Banner adapter that inflates an item_activity_banner view for each page and loads each item's
 * cover into the holder's image view through GlideManager.
 */
package com.zallafen.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavonex.common.util.glide.GlideManager
import com.youth.banner.adapter.BannerAdapter
import com.zallafen.android.BannerViewHolder
import com.zallafen.android.R
import com.zallafen.android.network.model.HomeActivityItem

/**
 * Shows each home activity's cover.
 */
internal class ActivityBannerAdapter(data: List<HomeActivityItem>) :
    BannerAdapter<HomeActivityItem, BannerViewHolder>(data) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // Inflated with the parent so it gets layout params, but not attached, because attaching
        // is left to the pager.
        return BannerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_activity_banner, parent, false)
        )
    }

    override fun onBindView(holder: BannerViewHolder, data: HomeActivityItem, position: Int, size: Int) {
        GlideManager.showBannerImage(holder.itemView.context, data.cover, holder.imageView)
    }
}
