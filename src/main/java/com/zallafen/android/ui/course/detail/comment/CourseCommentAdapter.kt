/*
 * Binds each CourseComment to the item layout: avatar, masked name, date, content, and a reply
 * block that is shown only when a reply exists. It also implements LoadMoreModule, which gives the
 * fragment the loadMoreModule it uses for paging.
 */
package com.zallafen.android.ui.course.detail.comment

import android.util.Log
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.PrivacyProtectionUtil
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.R
import java.text.SimpleDateFormat
import java.util.Locale

class CourseCommentAdapter : BaseQuickAdapter<CourseComment, BaseViewHolder>(
    R.layout.item_course_comment, null
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CourseComment) {
        // The raw date is the fallback. If parsing throws, the error is logged and the text is
        // shown unchanged.
        var date = item.date
        try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            // parse(String) accepts leading text that matches the pattern, so a value with the day
            // followed by a time is formatted back to the day only.
            val parse = inputFormat.parse(date)
            if (parse != null) {
                date = inputFormat.format(parse)
            }
        } catch (e: Exception) {
            Log.e("ccc", "CourseCommentAdapter.convert: " + e.message)
        }
        GlideManager.showAvatar(context, item.avatar, holder.getView<ImageView>(R.id.item_course_comment_avatar))
        holder.setText(R.id.item_course_comment_name, PrivacyProtectionUtil.parseNickname(item.name))
            .setText(R.id.item_course_comment_date, StringUtil.format(date))
            .setText(R.id.item_course_comment_content, StringUtil.format(item.content))
            .setGone(R.id.item_course_comment_reply, item.noReply)
        if (!item.noReply) {
            // A reply with no replyName is labelled with a fixed default name.
            val name: String = item.replyName ?: "课程助手"
            holder.setText(
                R.id.item_course_comment_reply_name,
                StringUtil.format("%s：", name)
            )
                .setText(
                    R.id.item_course_comment_reply_content,
                    StringUtil.format(item.replyContent)
                )
        }
    }
}
