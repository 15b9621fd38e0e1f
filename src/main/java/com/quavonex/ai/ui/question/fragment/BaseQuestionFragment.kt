/*
 * The base of the question pages. newInstance picks a subclass by questionType and packs the
 * catalog id, the question and two display flags into arguments. onCreate reads them back into
 * protected fields that subclasses use. Both showAnalysis overloads are empty here, so a subclass
 * that does not override them gets no analysis behaviour.
 */
package com.quavonex.ai.ui.question.fragment

import android.os.Bundle
import com.quavonex.ai.network.model.QuestionData
import com.quavonex.common.BaseFragment

open class BaseQuestionFragment : BaseFragment() {

    protected var catalogId: Int = 0
    /**
     * Null until onCreate runs, and stays null if there are no arguments.
     */
    protected var question: QuestionData? = null

    // 是否显示用户答案
    protected var showUserAnswer: Boolean = true

    // 是否显示答案图片
    protected var showAnswerImage: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            catalogId = it.getInt("catalog_id", 0)
            // A missing key gives null. A value of another type would throw ClassCastException.
            question = it.getSerializable("question") as QuestionData?
            showUserAnswer = it.getBoolean("show_user_answer", true)
            // Falls back to the field's current value, false, when the key is absent.
            showAnswerImage = it.getBoolean("show_answer_image", showAnswerImage)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            catalogId: Int, question: QuestionData,
            showUserAnswer: Boolean,
            showAnswerImage: Boolean
        ): BaseQuestionFragment {
            // Any type not listed, including unknown ones, gets BlankQuestionFragment.
            val instance: BaseQuestionFragment = when (question.questionType) {
                QuestionData.QUESTION_TYPE_SINGLE_CHOICE, QuestionData.QUESTION_TYPE_MULTI_CHOICE, QuestionData.QUESTION_TYPE_JUDGE -> ChoiceQuestionFragment()
                QuestionData.QUESTION_TYPE_ESSAY -> EssayQuestionFragment()
                QuestionData.QUESTION_TYPE_COMPLETION -> CompletionQuestionFragment()
                else -> BlankQuestionFragment()
            }
            // Values go through the arguments bundle so they are restored when the fragment is
            // recreated.
            instance.arguments = Bundle().apply {
                putInt("catalog_id", catalogId)
                putSerializable("question", question)
                putBoolean("show_user_answer", showUserAnswer)
                putBoolean("show_answer_image", showAnswerImage)
            }
            return instance
        }
    }

    open fun showAnalysis() {
    }

    protected open fun showAnalysis(item: QuestionData) {
    }
}
