/*
 * Shared binding for question list items. convert sets the type name, renders the HTML stem with
 * an image getter tied to the stem TextView, and then passes control to showAnalysis. showAnalysis
 * either hides the analysis block or fills in the correct answer, the user's answer and the HTML
 * analysis. numberToTag turns each answer entry, a numeric string, into a label by indexing
 * Constant.OPTIONS_LETTER. Subclasses supply itemViewType and layoutId and call this convert
 * first.
 */
package com.quavonex.edu.questionbank.question.provider

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.edu.questionbank.Constant
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.network.model.QuestionData
import com.quavonex.edu.questionbank.question.fragment.QuestionImageGetter
import me.wcy.htmltext.HtmlText

abstract class BaseProvider : BaseItemProvider<QuestionData>() {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: QuestionData) {
        // 题型
        helper.setText(R.id.tvQuestionType, item.questionTypeName)

        // 题干
        val tvQuestionStem: TextView = helper.getView(R.id.tvQuestionStem)
        HtmlText.from(
            item.questionStem,
            context
        )
            .setImageLoader(QuestionImageGetter(context, tvQuestionStem))
            .into(tvQuestionStem) // 必须调用.into(tv)

        // Any exception from the analysis section is caught here, so the type and stem already
        // bound above stay in place.
        try {
            showAnalysis(helper, item)
        } catch (e: Exception) {
        }
    }

    /**
     * 是否显示解析
     */
    private fun showAnalysis(helper: BaseViewHolder, item: QuestionData) {
        // Both branches set visibility because holders are reused: true shows and fills the block,
        // and false hides it so it does not keep an earlier item's analysis.
        if (item.showAnalysis) {
            helper.setGone(R.id.analysisLayout, false)

            // 正确答案：AB，我的答案：未作答
            try {
                helper.setText(R.id.tvCorrectAnswer, numberToTag(item.correctAnswer))
                    .setText(R.id.tvMyAnswer, numberToTag(item.myAnswer))
            } catch (e: Exception) {
            }

            // 分析
            val tvAnalysis: TextView = helper.getView(R.id.tvAnalysis)
            // A null analysis is rendered as an empty string, so the view is redrawn rather than
            // left with old content.
            HtmlText.from(item.analysis?:"", context)
                .setImageLoader(QuestionImageGetter(context, tvAnalysis))
                .into(tvAnalysis)
        } else {
            helper.setGone(R.id.analysisLayout, true)
        }
    }

    /**
     * 转换字母
     * @see Constant.OPTIONS_LETTER
     */
    private fun numberToTag(list: List<String>?): String {
        // A null or empty list shows the unanswered label instead of an empty string.
        if (list.isNullOrEmpty()) {
            return "未作答"
        }
        val builder = StringBuilder()
        list.forEach {
            try {
                // Each entry is parsed as an index and appended in order; for example, ["0","2"]
                // appends the entries at indices 0 and 2. A non-numeric entry is logged and
                // skipped.
                builder.append(Constant.OPTIONS_LETTER[it.toInt()])
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
        return builder.toString()
    }

    /**
     * 停止媒体播放
     */
    fun stopMedia() {

    }
}
