/*
 * Creates one ImageView per page that loads its path with FIT_CENTER, and uses that view itself as
 * the page key.
 */
package com.quavonex.store.ui.goods.preview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.quavonex.common.util.glide.GlideManager

/**
 * One full-size image per page, loaded from the given paths.
 */
class ViewPagerAdapter(private val list: List<String>) : PagerAdapter() {

    override fun getCount() = list.size

    /**
     * instantiateItem returns the ImageView as the key, so an identity comparison matches a page
     * to its view.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        GlideManager.showImage(container.context, list[position], imageView)
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The key is the view added in instantiateItem, so removing it is enough.
        container.removeView(obj as View)
    }
}
