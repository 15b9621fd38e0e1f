/*
 * Supplies image URL strings to a banner carousel. Each page is a full-size ImageView built in
 * code, with no layout file. The adapter starts with null data, and its pages are filled when URLs
 * are later handed to the banner.
 */
package com.quavonex.store.ui.goods.detail

import android.view.ViewGroup
import android.widget.ImageView

import com.quavonex.common.util.glide.GlideManager
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder

class GoodsBannerAdapter : BannerAdapter<String, BannerImageHolder>(null) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // CENTER_CROP fills the whole page, cutting off edges instead of leaving empty bars.
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return BannerImageHolder(imageView)
    }

    override fun onBindView(
        holder: BannerImageHolder,
        data: String?,
        position: Int,
        size: Int
    ) {
        // A null URL is passed on as an empty string.
        GlideManager.showBannerImage(
            holder.imageView.context,
            data ?: "",
            holder.imageView
        )
    }
}
