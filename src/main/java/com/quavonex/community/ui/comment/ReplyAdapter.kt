/*
 * Binds reply rows for the comment detail list, with load-more support from the adapter library.
 * The avatar, reply action and like count are registered for child clicks, and the reply text for
 * long presses, so the host's child listeners receive them. Each row shows author, date, content,
 * and like count and state.
 */
package com.quavonex.community.ui.comment

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.community.R
import com.quavonex.community.network.model.CommentReply

class ReplyAdapter : BaseQuickAdapter<CommentReply, BaseViewHolder>(R.layout.item_comment_reply),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.user_avatar)
        addChildLongClickViewIds(R.id.reply_content)
        addChildClickViewIds(R.id.action_reply)
        addChildClickViewIds(R.id.reply_like_count)
    }

    override fun convert(holder: BaseViewHolder, item: CommentReply) {
        holder.getViewOrNull<ImageView>(R.id.user_avatar)?.let {
            GlideManager.showAvatar(context, item.avatar, it)
        }
        holder.getViewOrNull<TextView>(R.id.user_nickname)?.text = item.name
        holder.getViewOrNull<TextView>(R.id.user_tag)
        holder.getViewOrNull<TextView>(R.id.comment_publish_date)?.text = item.publishDate
        holder.getViewOrNull<TextView>(R.id.reply_content)?.apply {
            // A non-empty replyTo prefixes the text with a reply marker and tints the mention. The
            // span starts at index 3, after the two-character marker and a space, and covers '@'
            // plus the name. For example, replyTo "Ann" colors "@Ann", indices 3 up to 7
            // exclusive.
            if (item.replyTo.isEmpty()) {
                text = item.content
            } else {
                val s = "回复 @${item.replyTo}：${item.content}"
                text = SpannableStringBuilder(s).apply {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(this@ReplyAdapter.context, R.color.colorTheme)),
                        3,
                        3 + 1 + item.replyTo.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        holder.getViewOrNull<TextView>(R.id.reply_like_count)?.apply {
            text = item.likeCount.toString()
            isSelected = item.likeState == 1
        }
    }
}
