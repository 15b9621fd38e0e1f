/*
 * Binds a list of image URLs into cells through GlideManager, each with a delete icon whose clicks
 * reach the item-child listener. hideDelete is applied on every bind, so a change shows only after
 * the rows are rebound.
 */
package com.quavonex.edu.questionbank.question.fragment

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.edu.questionbank.R

class ImagePickerAdapter(var hideDelete: Boolean) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_answer_image_list) {

    init {
        addChildClickViewIds(R.id.iv_delete)
    }
    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<ImageView>(R.id.iv_img)
        GlideManager.showImage(
            context,
            item,
            imageView
        )
        holder.setGone(R.id.iv_delete, hideDelete)

    }
}
