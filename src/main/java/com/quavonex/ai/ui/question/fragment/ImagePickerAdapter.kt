/*
 * Binds answer image URLs into grid cells, each with a delete icon. hideDelete is read on every
 * bind, so callers change it and then notify the adapter to refresh visible cells.
 */
package com.quavonex.ai.ui.question.fragment

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.ai.R
import com.quavonex.common.util.glide.GlideManager

class ImagePickerAdapter(var hideDelete: Boolean) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_answer_image_list) {

    init {
        // Registers the delete icon so taps reach the fragment's child click listener, which
        // removes that image.
        addChildClickViewIds(R.id.iv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        GlideManager.showImage(context, item, holder.getView<ImageView>(R.id.iv_img))
        holder.setGone(R.id.iv_delete, hideDelete)
    }
}
