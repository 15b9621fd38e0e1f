/*
 * Binds question-and-answer rows where tapping a row expands or collapses its answer. The arrow
 * view's selected flag serves as the row's expanded state, so the arrow and the answer's
 * visibility always change together.
 */
package com.zallafen.android.ui.person.setting.feedback

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zallafen.android.R

class FAQAdapter : BaseQuickAdapter<FAQ, BaseViewHolder>(
    R.layout.item_frequently_asked_questions
) {
    override fun convert(holder: BaseViewHolder, item: FAQ) {
        holder.getView<TextView>(R.id.item_faq_title).text = item.title
        val tvContent = holder.getView<TextView>(R.id.item_faq_content)
        tvContent.text = item.content
        val arrow = holder.getView<View>(R.id.item_arrow)
        holder.itemView.setOnClickListener {
            // The flag is flipped first, and the answer is then shown only when the arrow is now
            // selected.
            arrow.isSelected = !arrow.isSelected
            if (arrow.isSelected) {
                tvContent.visibility = View.VISIBLE
            } else {
                tvContent.visibility = View.GONE
            }
        }
    }
}
