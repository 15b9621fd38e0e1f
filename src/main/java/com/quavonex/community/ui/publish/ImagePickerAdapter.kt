/*
 * Lists the images picked for a new post: each row loads the item's path into its image view
 * through GlideManager. The delete icon is registered as a child view, so taps on it go to the
 * adapter's child-click listener.
 */
package com.quavonex.community.ui.publish

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.imagepicker.bean.ImageItem
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.community.R

/**
 * The images chosen for a post; the delete icon is a child click.
 */
open class ImagePickerAdapter : BaseQuickAdapter<ImageItem, BaseViewHolder>(R.layout.item_image_list) {
    init {
        addChildClickViewIds(R.id.iv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: ImageItem) {
        GlideManager.showImage(context, item.path, holder.getView<ImageView>(R.id.iv_img))
    }
}

/**
 * An alias, so both names refer to the same adapter class.
 */
typealias PickerAdapter = ImagePickerAdapter
