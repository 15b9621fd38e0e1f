/*
 * Binds each `UserAnswer` to a numbered answer-card cell styled by its result: 0 is unanswered, 3
 * is correct, and every other code, not only 1 or 2, gets the incorrect background.
 */
package com.quavonex.edu.questionbank.result

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.network.model.UserAnswer

internal class SubmitResultAdapter : BaseQuickAdapter<UserAnswer, BaseViewHolder>(
    R.layout.item_answer_result
) {
    override fun convert(holder: BaseViewHolder, item: UserAnswer) {
        // Numbers are the 1-based adapter position. White text is reset on every bind because a
        // recycled holder may still carry the unanswered text colour.
        holder.setText(R.id.item_answer_card_number, String.format("%d", holder.absoluteAdapterPosition + 1))
            .setTextColorRes(R.id.item_answer_card_number, R.color.white)
        when (item.result) {
            0 -> {
                holder.setTextColorRes(R.id.item_answer_card_number, R.color.primary_text_color)
                    .setBackgroundResource(R.id.item_answer_card_number, R.drawable.item_unanswered_bg)
            }
            3 -> {
                holder.setBackgroundResource(R.id.item_answer_card_number, R.drawable.item_answer_correct_bg)
            }
            else -> {
                holder.setBackgroundResource(R.id.item_answer_card_number, R.drawable.item_answer_incorrect_bg)
            }
        }
    }
}
