/*
 * Shows one editable row per blank of a fill-in question and writes each edit back into both the
 * row's CompletionOption and the QuestionData it was given. Each bind resets the styling. While
 * showRightAnswer is set, the bind then recolors the row by isRightAnswer and locks the field. The
 * EditText's tag carries the watcher from the last bind, so a recycled view drops that watcher
 * before its text is reset, then attaches a fresh one.
 */
package com.quavonex.edu.questionbank.question.fragment

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.network.model.QuestionData
import com.quavonex.edu.questionbank.question.AnswerManager

class CompletionQuestionAdapter(private val question: QuestionData) :
    BaseQuickAdapter<CompletionOption, BaseViewHolder>(R.layout.item_completion_question) {

    /**
     * When true, rows are colored as right or wrong and the blanks cannot be edited. A change
     * takes effect only after the rows are rebound.
     */
    var showRightAnswer = false

    override fun convert(holder: BaseViewHolder, item: CompletionOption) {
        // Default styling is applied first on every bind because a recycled holder may still carry
        // the colors of a previous row.
        holder.setBackgroundResource(R.id.item_completion_question_bg, R.drawable.option_bg)
            .setTextColor(R.id.item_completion_question_tag, Color.parseColor("#1D2023"))
            .setTextColor(R.id.item_completion_question_blank, Color.parseColor("#1D2023"))

        if (showRightAnswer) {
            if (item.isRightAnswer) {
                holder.setBackgroundResource(
                    R.id.item_completion_question_bg,
                    R.drawable.option_correct_bg
                ).setTextColor(R.id.item_completion_question_tag, Color.parseColor("#00CCA3"))
                    .setTextColor(R.id.item_completion_question_blank, Color.parseColor("#00CCA3"))
            } else {
                holder.setBackgroundResource(
                    R.id.item_completion_question_bg,
                    R.drawable.option_incorrect_bg
                ).setTextColor(R.id.item_completion_question_tag, Color.parseColor("#F56127"))
                    .setTextColor(R.id.item_completion_question_blank, Color.parseColor("#F56127"))
            }
        }
        // Labels count from one, so the row at position 0 gets the number 1.
        holder.setText(
            R.id.item_completion_question_tag,
            StringUtil.format("填空(%d)", holder.absoluteAdapterPosition + 1)
        )

        holder.getView<EditText>(R.id.item_completion_question_blank).apply {
            isEnabled = !showRightAnswer
            // drop the watcher left over from a previous bind before resetting the text
            (tag as? TextWatcher)?.let {
                removeTextChangedListener(it)
            }
            // Had the previous watcher stayed attached, this call would copy the new row's text
            // into the old row's option. The new watcher is attached only after this line, so
            // loading the text does not count as an edit.
            setText(item.content)

            if (item.content.isEmpty()) {
                hint = if (showRightAnswer) "未作答" else "请输入您的答案"
            }

            val textWatcher = object : TextWatcher {
                // Fresh for each bind, so the click event is posted at most once per watcher.
                var posted = false
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if (!posted) {
                        EventUtils.postEvent("event_question_option_clicked")
                        posted = true
                    }

                    item.content = s.toString()
                    // The position is read when the edit happens, not at bind time, so the text
                    // lands on the blank's current index.
                    question.setCompletionAnswer(holder.absoluteAdapterPosition, item.content)

                    AnswerManager.removeUserAnswer(question)
                }

            }
            addTextChangedListener(textWatcher)

            tag = textWatcher

        }
    }
}
