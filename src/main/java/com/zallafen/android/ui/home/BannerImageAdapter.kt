/*
 * Loads each banner's imageUrl into the library holder's image view; the base class is named in
 * full because this class has the same simple name.
 */
package com.zallafen.android.ui.home

import com.quavonex.common.util.glide.GlideManager
import com.youth.banner.holder.BannerImageHolder

/**
 * Shows each home banner's picture.
 */
class BannerImageAdapter(data: List<BannerBean>) :
    com.youth.banner.adapter.BannerImageAdapter<BannerBean>(data) {
    override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
        GlideManager.showBannerImage(holder.imageView.context, data.imageUrl, holder.imageView)
    }
}
