/*
 * Binds one answer-card cell per UserAnswer, showing its 1-based number and tinting the cell
 * background by the answer's result code. In analyse mode, results 0, 3 and 4 and all other values
 * get four different tints; otherwise only answered versus unanswered (result 0) is told apart.
 */
package com.quavonex.ai.ui.question

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.ai.R
import com.quavonex.ai.network.model.UserAnswer

internal class AnswerCardAdapter(
    private val isAnalyseMode: Boolean = false
) : BaseQuickAdapter<UserAnswer, BaseViewHolder>(R.layout.item_ai_answer_result) {

    override fun convert(holder: BaseViewHolder, item: UserAnswer) {
        // The number is the adapter position plus one, so the first cell shows 1.
        val number = String.format("%d", holder.absoluteAdapterPosition + 1)
        // The text colour is reset to white on every bind so a recycled holder does not keep the
        // unanswered colour.
        holder.setText(R.id.item_answer_card_number, number)
            .setTextColorRes(R.id.item_answer_card_number, R.color.white)
        // May be null; each tint is then skipped while the text still updates.
        val tv: TextView? = holder.getViewOrNull(R.id.item_answer_card_number)
        if (isAnalyseMode) {
            when (item.result) {
                0 -> {
                    //未作答
                    holder.setTextColorRes(R.id.item_answer_card_number, R.color.primary_text_color)
                    tv?.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#F5F6FA"))
                }

                3 -> {
                    //答对
                    tv?.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#00CCA3"))
                }

                4 -> {
                    //未判分
                    tv?.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FABF25"))
                }

                else -> {
                    //答错
                    tv?.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#F56127"))
                }
            }
        } else {
            if (item.result == 0) {
                //未作答
                holder.setTextColorRes(R.id.item_answer_card_number, R.color.primary_text_color)
                tv?.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#F5F6FA"))
            } else {
                //已作答
                tv?.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#656E84"))
            }
        }
    }
}
