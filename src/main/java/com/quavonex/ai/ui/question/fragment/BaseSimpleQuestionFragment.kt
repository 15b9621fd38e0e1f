/*
 * Shared rendering for question pages that set root. Once the view exists, showData fills in the
 * type name, the markdown stem and the analysis section from question. The public showAnalysis
 * hides the keyboard, flips the question's showAnalysis flag and re-renders the section. The flag
 * is kept on the QuestionData itself, so it decides visibility on every later render.
 */
package com.quavonex.ai.ui.question.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.quavonex.ai.R
import com.quavonex.ai.network.model.QuestionData
import com.quavonex.ai.ui.MarkdownUtils
import com.quavonex.common.util.StringUtil

open class BaseSimpleQuestionFragment : BaseQuestionFragment() {

    /**
     * Subclasses assign this. While it is null, showData and showAnalysis(item) do nothing.
     */
    protected var root: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        question?.let {
            showData(it)
        }
    }

    open fun showData(item: QuestionData) {
        root?.let {
            it.findViewById<TextView>(R.id.tvQuestionType).text = item.questionTypeName
            val tvQuestionStem = it.findViewById<TextView>(R.id.tvQuestionStem)
            MarkdownUtils.showQuestionMarkdown(it.context, tvQuestionStem, item.questionStem)
            // Renders the analysis state right away, so a flag already true shows the section
            // open.
            showAnalysis(item)
        }
    }

    override fun showAnalysis() {
        KeyboardUtils.hideSoftInput(activity?.window)
        question?.let {
            // Toggles the flag: the first call opens the section and a second call closes it.
            it.showAnalysis = !it.showAnalysis
            showAnalysis(it)
        }
    }

    override fun showAnalysis(item: QuestionData) {
        try {
            root?.let {
                val analysisLayout = it.findViewById<View>(R.id.analysisLayout)
                // If the layout lacks analysisLayout, this throws and the catch below stops the
                // rest of the section.
                analysisLayout.visibility =
                    if (item.showAnalysis) View.VISIBLE else View.GONE
                val scoreLayout = it.findViewById<View>(R.id.scoreLayout)
                // The score and feedback views are optional, and layouts without them skip those
                // parts.
                if (scoreLayout != null) {
                    // Only a null score hides the row. A score of 0 is still shown.
                    if (item.goalScore == null) {
                        scoreLayout.visibility = View.GONE
                    } else {
                        scoreLayout.visibility = View.VISIBLE
                        val tvScore = it.findViewById<TextView>(R.id.tvScore)
                        tvScore.text = StringUtil.numberFormat(item.goalScore)
                    }
                }
                val tvAiFeedback = it.findViewById<TextView>(R.id.tvAiFeedback)
                if (tvAiFeedback != null) {
                    // Clears the view so text from an earlier render does not remain.
                    if (item.aiFeedback.isNullOrEmpty()) {
                        tvAiFeedback.text = ""
                    } else {
                        MarkdownUtils.showQuestionMarkdown(
                            it.context, tvAiFeedback, item.aiFeedback
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are printed and swallowed, leaving views not yet updated as they were.
            e.printStackTrace()
        }
    }
}
