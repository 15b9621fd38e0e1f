/*
 * Renders product reviews in a paged list, and LoadMoreModule provides the load-more footer that
 * the owning fragment drives. Each row shows avatar, name, time, text and an optional merchant
 * reply. When a review has images, a nested list is filled by a fresh CommentImageAdapter, and
 * tapping one of its images opens a preview of that image.
 */
package com.quavonex.store.ui.goods.detail

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.ui.preview.ImagePreviewActivity
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.R
import com.quavonex.store.network.model.GoodsComment

class GoodsCommentAdapter : BaseQuickAdapter<GoodsComment, BaseViewHolder>(R.layout.item_goods_comment), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GoodsComment) {
        GlideManager.showAvatar(context, item.avatar, holder.getView(R.id.item_goods_comment_avatar))
        holder.setText(R.id.item_goods_comment_name, item.name)
            .setText(R.id.item_goods_comment_time, item.time)
            .setText(R.id.item_goods_comment_content, item.content)
            .setGone(R.id.item_goods_comment_reply, item.noReply)
            .setText(R.id.item_goods_comment_merchant_reply, item.merchantReply)
        // Visibility is set in both branches because reused rows may carry the previous review's
        // state.
        if (item.noImages) {
            // 没有图片
            holder.setGone(R.id.item_goods_comment_images, true)
        } else {
            // 有图片
            holder.setGone(R.id.item_goods_comment_images, false)

            holder.getView<RecyclerView>(R.id.item_goods_comment_images).run {
                // A new inner adapter is created on every bind and replaces whatever the nested
                // list held. run returns it so apply can configure it.
                val commentImageAdapter = CommentImageAdapter()
                adapter = commentImageAdapter
                commentImageAdapter
            }.apply {
                setList(item.images)
                setOnItemClickListener { _, _, position ->
                    ImagePreviewActivity.start(this@GoodsCommentAdapter.context, getItem(position))
                }
            }

        }


    }
}
