/*
 * Renders the chat message list. Every row inflates both a right (user) layout and a left (AI)
 * layout, and convert hides one of them according to isRightMessage. User rows show text and an
 * optional image. AI rows switch between a loading indicator, plain text and a nested RecyclerView
 * that renders the content as Markdown, and finished answers also get a feedback bar. Taps on copy
 * and the thumb buttons reach the owner through the base adapter's child-click listener.
 */
package com.quavonex.ai.ui.chat

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.ai.R
import com.quavonex.ai.network.model.AiChatMessage
import com.quavonex.ai.ui.MarkdownUtils
import com.quavonex.common.util.glide.GlideManager

class AiChatAdapter :
    BaseQuickAdapter<AiChatMessage, BaseViewHolder>(R.layout.item_ai_chat_message)  {

    init {
        // Registering these ids makes the base adapter forward their taps to its child-click
        // listener, so the copy and voting actions are handled outside this class.
        addChildClickViewIds(R.id.item_copy, R.id.item_thumb_up, R.id.item_thumb_down)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // If the inflated layout contains this view, its children are removed once, when the
        // holder is created, and not on every bind.
        holder.getViewOrNull<LinearLayout>(com.quavonex.ai.R.id.load_more_loading_view)
            ?.removeAllViews()
        return holder
    }

    override fun convert(holder: BaseViewHolder, item: AiChatMessage) {
        holder.setGone(R.id.right_message_layout, !item.isRightMessage)
            .setGone(R.id.left_message_layout, item.isRightMessage)
        if (item.isRightMessage) {
            holder.getViewOrNull<ImageView>(R.id.item_chat_image)?.let {
                // The image view is hidden when there is no image URL, but the Glide call still
                // runs in that case.
                it.isVisible = !item.questionImage.isNullOrEmpty()
                GlideManager.showCourseCover(context, item.questionImage, it)
            }
            holder.setText(R.id.item_right_message, item.content)
        } else {
            showLeftMessage(holder, item)
        }
    }

    private fun showLeftMessage(holder: BaseViewHolder, item: AiChatMessage) {
        //加载中
        holder.setGone(R.id.loading, item.type != AiChatMessage.TYPE_LOADING)
            .setGone(R.id.item_left_message, true)
            .setGone(R.id.textView, true)
            .setGone(R.id.bottom_line, true)
            .setGone(R.id.bottom_layout, true)
        val textViewTwo = holder.getView<TextView>(R.id.textView)
        if (item.type == AiChatMessage.TYPE_DEFAULT) {
            textViewTwo.text = item.content
            textViewTwo.isVisible = true
        }
        // A null type is handled like an answering or finished message. Every bind builds a new
        // Markdown adapter and disables item animations, so streamed content updates redraw
        // without animating.
        if (item.type == null || item.type == AiChatMessage.TYPE_ANSWERING || item.type == AiChatMessage.TYPE_DONE) {
            holder.getViewOrNull<RecyclerView>(R.id.item_left_message)?.let { recyclerView ->
                MarkdownUtils.buildMarkwon(context, textViewTwo.textSize)
                recyclerView.isVisible = true

                val adapter = MarkdownUtils.buildAdapter()
                recyclerView.itemAnimator = null
                recyclerView.adapter = adapter
                MarkdownUtils.adapterSetMarkdown(adapter, item.content)
            }
        }
        // Only finished answers show the divider and feedback bar. A thumbType of 0 sets both
        // icons inactive, 1 activates thumbs-up and 2 activates thumbs-down. Any other value
        // leaves the icons as they were, which on a recycled holder can be an earlier message's
        // state.
        if (item.type == AiChatMessage.TYPE_DONE) {
            holder.setGone(R.id.bottom_line, false).setGone(R.id.bottom_layout, false)
            when (item.thumbType) {
                0 -> {
                    holder.setImageResource(R.id.item_thumb_up, R.drawable.ic_ai_message_thumb_up)
                        .setImageResource(
                            R.id.item_thumb_down,
                            R.drawable.ic_ai_message_thumb_down
                        )
                }
                1 -> {
                    holder.setImageResource(
                        R.id.item_thumb_up,
                        R.drawable.ic_ai_message_thumb_up_actived
                    )
                        .setImageResource(
                            R.id.item_thumb_down,
                            R.drawable.ic_ai_message_thumb_down
                        )
                }
                2 -> {
                    holder.setImageResource(R.id.item_thumb_up, R.drawable.ic_ai_message_thumb_up)
                        .setImageResource(
                            R.id.item_thumb_down,
                            R.drawable.ic_ai_message_thumb_down_actived
                        )
                }
            }
        }
    }

}
