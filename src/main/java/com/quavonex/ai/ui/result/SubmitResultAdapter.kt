/*
 * Binds each submitted answer to a numbered cell whose background tint follows its result code.
 */
package com.quavonex.ai.ui.result

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.ai.R
import com.quavonex.ai.network.model.UserAnswer

class SubmitResultAdapter : BaseQuickAdapter<UserAnswer, BaseViewHolder>(R.layout.item_ai_answer_result) {

    override fun convert(holder: BaseViewHolder, item: UserAnswer) {
        // Cells are numbered from 1 by adapter position. The text is reset to white on every bind
        // so a recycled cell never keeps the dark text set for code 0.
        holder.setText(R.id.item_answer_card_number, String.format("%d", holder.absoluteAdapterPosition + 1))
            .setTextColorRes(R.id.item_answer_card_number, R.color.white)
        val tvItem: TextView? = holder.getViewOrNull(R.id.item_answer_card_number)

        when (item.result) {
            3 // 全对
            -> {
                tvItem?.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#00CCA3"))
            }

            // Code 4 gets its own tint, separate from both the correct and the fallback colours.
            4
            -> {
                tvItem?.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FABF25"))
            }

            0 // 未答题
            -> {
                holder.setTextColorRes(R.id.item_answer_card_number, R.color.primary_text_color)
                tvItem?.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#F5F6FA"))
            }

            else -> {
                tvItem?.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#F56127"))
            }
        }
    }
}
