/*
 * Renders one editable row per blank of a completion question and writes typed text back into the
 * option, the question and AnswerManager. Each bind removes the previous TextWatcher kept in the
 * EditText's tag, sets the text, and then installs a new watcher for this row. With
 * showRightAnswer set, editing is disabled and every blank is colored right or wrong, with no
 * neutral state.
 */
package com.quavonex.ai.ui.question.fragment

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.ai.R
import com.quavonex.ai.network.model.QuestionData
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.EventUtils
import com.quavonex.ai.ui.question.AnswerManager

class CompletionQuestionAdapter(val question: QuestionData) :
    BaseQuickAdapter<CompletionOption, BaseViewHolder>(R.layout.item_ai_completion_question) {
    var showRightAnswer = false
    override fun convert(holder: BaseViewHolder, item: CompletionOption) {
        holder.setBackgroundResource(R.id.item_completion_question_bg, R.drawable.option_bg)
            .setTextColor(R.id.item_completion_question_tag, Color.parseColor("#1D2023"))
            .setTextColor(R.id.item_completion_question_blank, Color.parseColor("#1D2023"))
        //处理答案模式切换
        if (showRightAnswer) {
            if (item.isRightAnswer) {
                holder.setBackgroundResource(
                    R.id.item_completion_question_bg,
                    R.drawable.option_correct_bg
                )
                    .setTextColor(R.id.item_completion_question_tag, Color.parseColor("#00CCA3"))
                    .setTextColor(R.id.item_completion_question_blank, Color.parseColor("#00CCA3"))
            } else {
                holder.setBackgroundResource(R.id.item_completion_question_bg, R.drawable.option_incorrect_bg)
                    .setTextColor(R.id.item_completion_question_tag, Color.parseColor("#F56127"))
                    .setTextColor(R.id.item_completion_question_blank, Color.parseColor("#F56127"))
            }
        }

        holder.setText(
            R.id.item_completion_question_tag,
            StringUtil.format("填空(%d)", (holder.absoluteAdapterPosition + 1))
        )
        val editText = holder.getView<EditText>(R.id.item_completion_question_blank)
        editText.isEnabled = !showRightAnswer
        // Removing the old watcher first stops setText on a recycled view from writing this row's
        // text into the item it was last bound to. The new watcher is added only after setText, so
        // the bind itself does not count as an edit.
        if (editText.tag is TextWatcher) {
            editText.removeTextChangedListener(editText.tag as TextWatcher)
        }
        editText.setText(item.content)
        if (item.content.isEmpty()) {
            // The hint is set only when the content is empty, and in analysis mode it shows the
            // unanswered text.
            editText.hint = if (showRightAnswer) {
                "未作答"
            } else {
                "请输入您的答案"
            }
        }
        val watcher = object : TextWatcher {
            // posted belongs to each watcher, so the click event is sent at most once per bind,
            // however many edits follow.
            var posted = false
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (!posted) {
                    //事件上报
                    EventUtils.postEvent("event_question_option_clicked")
                    posted = true
                }
                item.content = s.toString()
                // The position is read when the text changes, not when the row is bound. For
                // example, the first row writes blank 0 while its tag reads 填空(1).
                question.setCompletionAnswer(holder.absoluteAdapterPosition, item.content)
                AnswerManager.removeUserAnswer(question)
            }
        }
        editText.addTextChangedListener(watcher)
        editText.tag = watcher
    }
}
