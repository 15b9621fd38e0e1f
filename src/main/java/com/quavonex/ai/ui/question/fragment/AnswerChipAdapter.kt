/*
 * Binds each CompletionAnswerItem into one styled line: the tag, the correct answer, and
 * optionally the user's answer, separated by three spaces. The correct-answer part is bold in
 * green. If showUserAnswer is set, the user's part is bold and green when it matches, or orange
 * when it differs.
 */
package com.quavonex.ai.ui.question.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.ai.R

class AnswerChipAdapter(
    private val showUserAnswer: Boolean
) : BaseQuickAdapter<CompletionAnswerItem, BaseViewHolder>(R.layout.item_ai_completion_answer_result) {

    override fun convert(holder: BaseViewHolder, item: CompletionAnswerItem) {
        val correctText = "正确答案：" + item.correct
        // When hidden this is empty, leaving only trailing spaces after the correct answer.
        val myAnswerText = if (showUserAnswer) {
            "您的答案：" + item.myAnswer
        } else {
            ""
        }
        val resultText = "${item.tag}   $correctText   $myAnswerText"
        val builder = SpannableStringBuilder(resultText)
        val positiveColor = "#00CCA3"
        val positive = ForegroundColorSpan(Color.parseColor(positiveColor))
        val positiveStyle = StyleSpan(Typeface.BOLD)
        // indexOf finds the first match. With tag "1", the text starts at 1 + 3 spaces = index 4.
        val correctStartIndex = resultText.indexOf(correctText)
        builder.setSpan(
            positiveStyle,
            correctStartIndex,
            correctStartIndex + correctText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            positive,
            correctStartIndex,
            correctStartIndex + correctText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        if (showUserAnswer) {
            // Compares lowercased and trimmed, so " a" matches "A" and is coloured green.
            val negativeColor =
                if (item.correct.lowercase()
                        .trim() != item.myAnswer.lowercase().trim()
                ) "#F56127" else positiveColor
            val negative = ForegroundColorSpan(Color.parseColor(negativeColor))
            val negativeStyle = StyleSpan(Typeface.BOLD)

            // Also finds the first occurrence. If the same text appears earlier in the line, the
            // spans land there instead.
            val m_answer = resultText.indexOf(myAnswerText)
            builder.setSpan(
                negativeStyle,
                m_answer,
                m_answer + myAnswerText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                negative,
                m_answer,
                m_answer + myAnswerText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.setText(R.id.result, builder)
    }
}
