/*
 * Renders one numbered cell per UserAnswer and colors each cell by its result. In analysis mode a
 * cell shows an unanswered, correct or incorrect background. Otherwise it only tells unanswered
 * cells from answered ones.
 */
package com.quavonex.edu.questionbank.question

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.network.model.UserAnswer

internal class AnswerCardAdapter(private val isAnalyseMode: Boolean = false) :
    BaseQuickAdapter<UserAnswer, BaseViewHolder>(
        R.layout.item_answer_result
    ) {
    override fun convert(holder: BaseViewHolder, item: UserAnswer) {
        // The label is the adapter position plus one, so the first item reads 1. The text is reset
        // to white on every bind because a recycled holder may still carry the dark color set for
        // an unanswered cell.
        holder.setText(
            R.id.item_answer_card_number,
            String.format("%d", (holder.absoluteAdapterPosition + 1))
        )
            .setTextColorRes(R.id.item_answer_card_number, R.color.white)
        if (isAnalyseMode) {
            // 0: unanswered, 3: correct, anything else: incorrect
            when (item.result) {
                0 -> {
                    holder.setTextColorRes(
                        R.id.item_answer_card_number,
                        R.color.primary_text_color
                    )
                        .setBackgroundResource(
                            R.id.item_answer_card_number,
                            R.drawable.item_unanswered_bg
                        )
                }
                3 -> {
                    holder.setBackgroundResource(
                        R.id.item_answer_card_number,
                        R.drawable.item_answer_correct_bg
                    )
                }
                else -> {
                    holder.setBackgroundResource(
                        R.id.item_answer_card_number,
                        R.drawable.item_answer_incorrect_bg
                    )
                }
            }
        } else if (item.result == 0) {
            holder.setTextColorRes(R.id.item_answer_card_number, R.color.primary_text_color)
                .setBackgroundResource(R.id.item_answer_card_number, R.drawable.item_unanswered_bg)
        } else {
            // Outside analysis mode, every nonzero result gets the same answered background, 3
            // included.
            holder.setBackgroundResource(
                R.id.item_answer_card_number,
                R.drawable.item_answered_bg
            )
        }
    }
}
