package com.quavonex.store.ui

import com.quavonex.common.util.glide.GlideManager
import com.youth.banner.holder.BannerImageHolder

/**
 * Shows each banner's image; the list is supplied later by the banner.
 */
class BannerImageAdapter : com.youth.banner.adapter.BannerImageAdapter<BannerItem>(null) {
    /**
     * Only the item's imageUrl is used. It is loaded into the holder's image view with that view's
     * context.
     */
    override fun onBindView(holder: BannerImageHolder, data: BannerItem, position: Int, size: Int) {
        GlideManager.showBannerImage(holder.imageView.context, data.imageUrl, holder.imageView)
    }
}
