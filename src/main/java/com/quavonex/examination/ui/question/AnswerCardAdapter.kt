/*
 * Renders the answer card grid. Section headers show a group name, and every other entry shows a
 * numbered cell whose background and text color reflect the answer's state. In analyse mode the
 * cell shows grading (correct, half right, unanswered or incorrect). Otherwise it shows only
 * answered versus unanswered, plus a mark indicator. Every style is set again on each bind so that
 * a recycled cell does not keep the previous item's look.
 */
package com.quavonex.examination.ui.question

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.examination.R
import com.quavonex.examination.network.model.ExamUserAnswer

/**
 * isAnalyseMode is fixed at construction and decides which branch of convert runs for every cell.
 */
class AnswerCardAdapter(
    private val isAnalyseMode: Boolean = false,
) :
    BaseSectionQuickAdapter<ExamUserAnswer, BaseViewHolder>(
        R.layout.item_exam_answer_card_header,
        R.layout.item_exam_answer_result
    ) {
    override fun convertHeader(helper: BaseViewHolder, item: ExamUserAnswer) {
        helper.setText(R.id.header, item.name)
    }

    override fun convert(holder: BaseViewHolder, item: ExamUserAnswer) {
        // The shown number is 1-based: questionNumber 4 with childQuestionPosition 2 displays 7.
        val questionOrder = item.questionNumber + item.childQuestionPosition + 1
        holder.setText(R.id.item_answer_card_number, java.lang.String.format("%d", questionOrder))
            .setTextColorRes(R.id.item_answer_card_number, R.color.white)
        if (isAnalyseMode) {
            // result: 0 unanswered, 2 half right, 3 correct, anything else incorrect
            when (item.result) {
                3 -> holder.setBackgroundResource(
                    R.id.item_answer_card_number,
                    R.drawable.item_answer_correct_bg
                )

                2 -> holder.setBackgroundResource(
                    R.id.item_answer_card_number,
                    R.drawable.item_answer_half_right_bg
                )

                0 -> holder.setTextColorRes(
                    R.id.item_answer_card_number,
                    R.color.primary_text_color
                )
                    .setBackgroundResource(
                        R.id.item_answer_card_number,
                        R.drawable.item_unanswered_bg
                    )

                else -> holder.setBackgroundResource(
                    R.id.item_answer_card_number,
                    R.drawable.item_answer_incorrect_bg
                )
            }
        } else {
            val tvNumber = holder.getViewOrNull<TextView>(R.id.item_answer_card_number)
            // The foreground is cleared for unmarked items; otherwise a recycled view would keep
            // the mark circle of an earlier item.
            if (null != tvNumber) {
                if (item.isMarked) {
                    tvNumber.foreground = ContextCompat.getDrawable(context, R.drawable.ic_exam_mark_circle)
                } else {
                    tvNumber.foreground = null
                }
            }
            holder.setVisible(R.id.item_mark, item.isMarked)

            // Outside analyse mode, any nonzero result counts as answered.
            if (item.result == 0) {
                holder.setTextColorRes(R.id.item_answer_card_number, R.color.primary_text_color)
                holder.setBackgroundResource(
                    R.id.item_answer_card_number,
                    R.drawable.item_unanswered_bg
                )
            } else {
                holder.setBackgroundResource(
                    R.id.item_answer_card_number,
                    R.drawable.item_answered_bg
                )
            }
        }
    }
}
