/*
 * Draws each fill-in answer as one styled line: the tag, the correct-answer part in bold accent
 * colour and, when enabled, the user's answer in bold. The colour of the user's answer shows
 * whether it matches the correct one.
 */
package com.quavonex.edu.questionbank.question.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.edu.questionbank.R

class AnswerChipAdapter(private val showUserAnswer:Boolean) :
    BaseQuickAdapter<CompletionAnswerItem, BaseViewHolder>(R.layout.item_completion_answer_result) {

    override fun convert(holder: BaseViewHolder, item: CompletionAnswerItem) {
        val message = "正确答案：${item.correct}"
        // When showUserAnswer is false this part is empty, and the row ends in trailing spaces.
        val result = if (showUserAnswer) "您的答案：${item.myAnswer}" else ""

        val nameStr = "${item.tag}   $message   $result"

        val builder = SpannableStringBuilder(nameStr)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#00CCA3"))
        val ss = StyleSpan(Typeface.BOLD)
        // The tag, the correct part and the user part are separated by three spaces each. With tag
        // "1" and correct "A" the correct part spans indices 4 to 10, and the user part starts at
        // 13.
        var start = nameStr.indexOf(message)
        var end = start + message.length
        builder.setSpan(ss, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (showUserAnswer) {
            val resultColorSpan = ForegroundColorSpan(
                Color.parseColor(
                    if (item.correct.lowercase().trim() == item.myAnswer.lowercase().trim()) "#00CCA3"
                    else "#F56127"
                )
            )
            val resultSs = StyleSpan(Typeface.BOLD)
            start = nameStr.indexOf(result)
            end = start + result.length
            builder.setSpan(resultSs, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(resultColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.setText(R.id.result, builder)
    }

}
