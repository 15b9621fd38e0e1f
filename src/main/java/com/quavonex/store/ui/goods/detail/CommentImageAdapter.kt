/*
 * Shows one image per row from a list of image URL strings, loading each into the row's image view
 * through GlideManager.
 */
package com.quavonex.store.ui.goods.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.R

class CommentImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_comment_image) {
    override fun convert(holder: BaseViewHolder, item: String) {
        GlideManager.showCommentImage(
            context,
            item,
            holder.getView(R.id.item_comment_image)
        )
    }
}
