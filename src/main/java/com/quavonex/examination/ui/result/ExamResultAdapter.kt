/*
 * Binds a sectioned list of exam answers for the answer card. Header rows show the section's name.
 * Each answer cell shows its one-based number, with a background chosen by its result code.
 */
package com.quavonex.examination.ui.result

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.examination.R
import com.quavonex.examination.network.model.ExamAnswer

internal class ExamResultAdapter :
    BaseSectionQuickAdapter<ExamAnswer, BaseViewHolder>(
        R.layout.item_answer_result_header,
        R.layout.item_answer_result
    ) {
    override fun convert(holder: BaseViewHolder, item: ExamAnswer) {
        // The stored index is zero-based, so index 0 is shown as "1".
        holder.setText(R.id.item_answer_card_number, String.format("%d", item.index + 1))
            .setTextColorRes(R.id.item_answer_card_number, R.color.white)
        // 0 = unanswered, 2 = half correct, 3 = correct, anything else = incorrect
        when (item.result) {
            0 -> {
                holder.setTextColorRes(R.id.item_answer_card_number, R.color.primary_text_color)
                    .setBackgroundResource(R.id.item_answer_card_number, R.drawable.item_unanswered_bg)
            }
            2 -> {
                holder.setBackgroundResource(R.id.item_answer_card_number, R.drawable.item_answer_half_right_bg)
            }
            3 -> {
                holder.setBackgroundResource(R.id.item_answer_card_number, R.drawable.item_answer_correct_bg)
            }
            else -> {
                holder.setBackgroundResource(R.id.item_answer_card_number, R.drawable.item_answer_incorrect_bg)
            }
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: ExamAnswer) {
        helper.setText(R.id.header, item.name)
    }
}
