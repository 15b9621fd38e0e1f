/*
 * Binds CommentItem rows into item_comment for a list with load-more paging, showing avatar,
 * nickname, content, date, like count and up to two reply previews. The reply preview text comes
 * from getSpannableString, which bolds and colors the name ranges. The IDs registered in init let
 * the host react to taps and long presses through the base adapter's child listeners.
 */
package com.quavonex.community.ui.detail

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.community.R
import com.quavonex.community.network.model.CommentItem
import com.quavonex.community.network.model.CommentReply

class CommentReplyAdapter : BaseQuickAdapter<CommentItem, BaseViewHolder>(R.layout.item_comment),
    LoadMoreModule {

    /**
     * Registering these IDs is what makes the base adapter forward their clicks to the host's
     * listeners; comment_content is the only one that reports long presses.
     */
    init {
        addChildClickViewIds(R.id.user_avatar)
        addChildClickViewIds(R.id.comment_reply_layout)
        addChildLongClickViewIds(R.id.comment_content)
        addChildClickViewIds(R.id.action_reply)
        addChildClickViewIds(R.id.reply_like_count)
    }

    override fun convert(holder: BaseViewHolder, item: CommentItem) {
        GlideManager.showAvatar(context, item.avatar, holder.getView<ImageView>(R.id.user_avatar))
        holder.setText(R.id.user_nickname, item.name)
            .setText(R.id.comment_content, item.content)
            .setText(R.id.comment_publish_date, item.publishDate)
        holder.getViewOrNull<TextView>(R.id.reply_like_count)?.apply {
            text = item.likeCount.toString()
            // Only a likeState of exactly 1 marks the count as selected.
            isSelected = item.likeState == 1
        }
        holder.setGone(R.id.comment_reply_layout, !item.hasReply)
        item.reply1?.let {
            holder.getViewOrNull<TextView>(R.id.item_comment_reply_1)?.run {
                text = getSpannableString(it)
            }
        }
        if (item.reply2 == null) {
            holder.setGone(R.id.item_comment_reply_2, true)
        } else {
            holder.setGone(R.id.item_comment_reply_2, false)
            item.reply2?.let {
                holder.getViewOrNull<TextView>(R.id.item_comment_reply_2)?.run {
                    text = getSpannableString(it)
                }
            }
        }
        // The link appears only when there are more replies than the two previews, e.g. replyCount
        // 5 shows it with 5 filled in, while 2 hides it.
        holder.setGone(R.id.action_check_all_reply, item.replyCount <= 2)
            .setText(
                R.id.action_check_all_reply,
                StringUtil.format("查看全部%d条评论", item.replyCount)
            )
    }

    /**
     * The text is built as name, then either a colon or a space, the reply marker, replyTo and a
     * colon, then the content; the spans below use fixed offsets into that layout.
     */
    private fun getSpannableString(reply: CommentReply): Spannable {
        var content = ""
        content += if (reply.replyTo.isEmpty()) {
            "："
        } else {
            " 回复 ${reply.replyTo}："
        }
        content += reply.content
        content = reply.name + content;
        val sString = SpannableStringBuilder(content)
        if (TextUtils.isEmpty(reply.name)) {
            return sString
        }

        var streT: Int
        var endT: Int
        streT = 0
        // Without a replyTo the bold range also covers the colon: name Al and content hi give
        // Al：hi, styled from 0 to 3.
        endT = if (reply.replyTo.isEmpty()) 1 else 0
        endT += reply.name.length
        sString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary_text_color)),
            streT,
            endT,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sString.setSpan(StyleSpan(Typeface.BOLD), streT, endT, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (reply.replyTo.isEmpty()) {
            return sString
        }

        // With name Al and replyTo Bo the text is Al 回复 Bo：hi, and this range, 3 to 5, covers the
        // two-character marker after the space.
        streT = reply.name.length + 1
        endT = streT + 2
        sString.setSpan(
            ForegroundColorSpan(Color.parseColor("#5C6371")),
            streT,
            endT,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Skipping the name, a space, the marker and a second space lands on replyTo, which is 6
        // to 8 for Bo in that example.
        streT = reply.name.length + 4
        endT = streT + reply.replyTo.length
        sString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary_text_color)),
            streT,
            endT,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sString.setSpan(StyleSpan(Typeface.BOLD), streT, endT, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return sString

    }
}
