/*
 * Binds each CommunityMessageItem to an item_community_message row: avatar, unread badge, name,
 * time, a message line with a colored prefix, an optional quoted target, and a follow-back button.
 * The fragment fills the list through setList and addData. It receives taps on the button and the
 * avatar through the child-click ids registered in init.
 */
package com.quavonex.community.ui.homepage

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.community.R
import com.quavonex.community.network.model.CommunityMessageItem

class Adapter : BaseQuickAdapter<CommunityMessageItem, BaseViewHolder>(R.layout.item_community_message),
    LoadMoreModule {

    /**
     * These ids make taps on the follow button and the avatar reach setOnItemChildClickListener,
     * not the row click listener.
     */
    init {
        addChildClickViewIds(R.id.item_follow_back)
        addChildClickViewIds(R.id.item_avatar)
    }

    override fun convert(holder: BaseViewHolder, item: CommunityMessageItem) {
        GlideManager.showAvatar(context, item.avatar, holder.getView(R.id.item_avatar))
        holder
            .setVisible(R.id.item_badge, item.showBadge)
            .setText(R.id.item_name, item.name)
            .setText(R.id.item_message_time, item.messageTime)

        holder.getViewOrNull<TextView>(R.id.item_message_content)?.let {
            // Types 1 to 5 pick a verb phrase, and types 2 and 3 end in a colon because content
            // follows. Any other type gets an empty prefix.
            val action = when (item.messageType) {
                1 -> "关注了你"
                2 -> "回复了你："
                3 -> "评论了你："
                4 -> "赞了你的动态"
                5 -> "赞了你的评论"
                else -> ""
            }
            if (item.content.isEmpty()) {
                it.text = action
            } else {
                val textContent =
                    SpannableStringBuilder(action + item.content)
                // Only the prefix range, 0 until action.length, is colored. For example, type 4
                // with content "abc" colors the first 6 characters and leaves "abc" in the default
                // color.
                textContent.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.primary_text_color)
                    ),
                    0,
                    action.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                it.text = textContent
            }
        }

        holder.setVisible(R.id.content_layout, item.messageTarget.isNotEmpty())
        // An empty target hides the quoted block; otherwise the block is shown and filled.
        if (item.messageTarget.isEmpty()) {
            holder.setVisible(R.id.content_layout, false)
        } else {
            holder
                .setVisible(R.id.content_layout, true)
                .setText(R.id.item_content_text, item.messageTarget)
        }

        // 关注相关状态
        holder.getViewOrNull<MaterialButton>(R.id.item_follow_back)?.let {
            // INVISIBLE, unlike GONE, keeps the button's layout space on non-follow rows.
            if (item.messageType == 1) {
                it.visibility = View.VISIBLE
                // Holders are recycled, so both branches set icon, text, stroke, text color and
                // tint, to avoid showing the previous row's state.
                if (item.alreadyFollowed) {
                    it.icon = null
                    it.text = "已关注"
                    it.strokeColor = ColorStateList.valueOf(Color.parseColor("#BDC8D5"))
                    val color = Color.parseColor("#5C6371")
                    it.setTextColor(Color.parseColor("#5C6371"))
                    it.iconTint = ColorStateList.valueOf(color)
                } else {
                    it.icon = ContextCompat.getDrawable(context, R.drawable.ic_follow)
                    it.text = "回关"
                    val color = ContextCompat.getColor(context, R.color.colorTheme)
                    it.strokeColor = ColorStateList.valueOf(color)
                    it.setTextColor(color)
                    it.iconTint = ColorStateList.valueOf(color)
                }
            } else {
                it.visibility = View.INVISIBLE
            }
        }
    }
}
