/*
 * Renders answer-card numbers grouped under section headers that carry the type name.
 */
package com.quavonex.examination.ui.result

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.examination.R
import com.quavonex.examination.network.model.ExamUserAnswer

internal class SubmitResultAdapter :
    BaseSectionQuickAdapter<ExamUserAnswer, BaseViewHolder>(
        R.layout.item_answer_result_header,
        R.layout.item_answer_result
    ) {
    override fun convert(holder: BaseViewHolder, item: ExamUserAnswer) {
        // The shown number is questionNumber + childQuestionPosition + 1, so questionNumber 4 with
        // child position 2 shows 7.
        holder.setText(R.id.item_answer_card_number, String.format("%d", item.questionNumber + item.childQuestionPosition + 1))
            .setTextColorRes(R.id.item_answer_card_number, R.color.white)

        // Result 0 marks an unanswered card, and its text color and background override the white
        // set above. Both branches set the background because view holders are reused.
        if (item.result == 0) {
            holder.setTextColorRes(R.id.item_answer_card_number, R.color.primary_text_color)
                .setBackgroundResource(R.id.item_answer_card_number, R.drawable.item_unanswered_bg)
        } else {
            holder.setBackgroundResource(R.id.item_answer_card_number, R.drawable.item_answered_bg)
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: ExamUserAnswer) {
        helper.setText(R.id.header, item.name)
    }
}
