/*
 * Serves as the base for every question page. A factory picks the fragment subclass from the
 * question type and packs the catalog id, the question and the display flags into arguments, and
 * onCreate unpacks them again. Subclasses fetch video details through loadVideoInfo, which
 * attaches the result to the question and calls back on the main thread. A failure message is
 * toasted if the page is resumed, or else held in errorMsg and shown at the next onResume. The
 * remaining open methods do nothing by default, so each page type overrides only the hooks it
 * uses.
 */
package com.quavonex.edu.questionbank.question.fragment

import android.os.Bundle
import androidx.lifecycle.Lifecycle

import com.quavonex.common.BaseFragment
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.ToastUtil
import com.quavonex.edu.questionbank.network.Network
import com.quavonex.edu.questionbank.network.model.QuestionData
import com.quavonex.edu.questionbank.network.model.QuestionVideoInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class BaseQuestionFragment : BaseFragment() {
    protected var catalogId = 0
    var errorMsg = ""
    protected var question: QuestionData? = null
    protected var showUserAnswer = true
    protected var showReport = true
    protected var showAnswerImage = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the fields keep their defaults. The keys must match the ones
        // newInstance writes.
        arguments?.run {
            catalogId = getInt("catalog_id", 0)
            question = getSerializable("question") as QuestionData?
            showUserAnswer = getBoolean("show_user_answer", true)
            showReport = getBoolean("show_report", showReport)
            showAnswerImage = getBoolean("show_answer_image", showAnswerImage)
        }
    }


    protected open fun showAnalysis(item: QuestionData) {}

    protected fun loadVideoInfo(
        question: QuestionData,
        vid: String,
        type: Int,
        block: () -> Unit,
    ) {
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // block can touch views.
        Network.getInstance()
            .questionApi
            .loadQuestionVideoInfo(question.id, vid, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<QuestionVideoInfo>() {
                override fun onSuccess(data: QuestionVideoInfo?) {

                    // A null body returns without calling block, unlike the failure path.
                    data?.run {
                        // The requested vid is written onto the returned info before it is
                        // attached.
                        this.vid = vid
                        // Type 1 stores the info as the stem video; any other type stores it as
                        // the analysis video.
                        if (type == 1) question.stemVideoInfo = this
                        else question.analysisVideoInfo = this
                        block()
                    } ?: return
                }

                override fun onFail(msg: String) {
                    // block runs even on failure, so the caller's follow-up step still happens.
                    // The message is shown now only while the page is resumed; otherwise it is
                    // kept for onResume.
                    block()
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) ToastUtil.showShort(msg)
                    else errorMsg = msg
                }
            })

    }

    /**
     * These are no-op defaults, so callers can invoke any hook on any page type.
     */
    open fun pauseStemAudio() = Unit
    open fun autoResumeStemAudio() = Unit
    open fun autoPauseAnalysisMedia() = Unit

    open fun stopMedia() = Unit
    open fun autoPauseStemAudio() = Unit
    open fun showAnalysis() = Unit
    open fun next() = Unit
    open fun update() = Unit
    open fun setVideoView() = Unit
    open fun setCurrentItem() = Unit
    open fun notifyDataChanged() = Unit

    override fun onResume() {
        super.onResume()
        // This shows a message held back while the page was not resumed, then clears it so it
        // appears only once.
        if (errorMsg.isNotEmpty()) {
            ToastUtil.showShort(errorMsg)
            errorMsg = ""
        }
    }




    companion object {
        @JvmStatic
        fun newInstance(
            catalogId: Int,
            question: QuestionData,
            showUserAnswer: Boolean = true,
            showReport: Boolean = true,
            showAnswerImage: Boolean = false
        ): BaseQuestionFragment {
            val fragment: BaseQuestionFragment
            // Single choice, multi choice and judge share one fragment. The CLOSE_TEST type shares
            // the reading comprehension fragment, and any unknown type falls back to
            // BlankQuestionFragment.
            fragment = when (question.questionType) {
                QuestionData.QUESTION_TYPE_INTRODUCE -> QuestionTypeIntroduceFragment()
                QuestionData.QUESTION_TYPE_SINGLE_CHOICE -> ChoiceQuestionFragment()
                QuestionData.QUESTION_TYPE_MULTI_CHOICE -> ChoiceQuestionFragment()
                QuestionData.QUESTION_TYPE_JUDGE -> ChoiceQuestionFragment()
                QuestionData.QUESTION_TYPE_ESSAY -> EssayQuestionFragment()
                QuestionData.QUESTION_TYPE_LISTENING -> ListeningQuestionFragment()
                QuestionData.QUESTION_TYPE_READING_COMPREHENSION -> ReadingComprehensionFragment()
                QuestionData.QUESTION_TYPE_CLOSE_TEST -> ReadingComprehensionFragment()
                QuestionData.QUESTION_TYPE_COMPLETION -> CompletionQuestionFragment()
                else -> BlankQuestionFragment()
            }
            val args = Bundle()
            args.putInt("catalog_id", catalogId)
            args.putSerializable("question", question)
            args.putBoolean("show_user_answer", showUserAnswer)
            args.putBoolean("show_report", showReport)
            args.putBoolean("show_answer_image", showAnswerImage)
            fragment.arguments = args
            return fragment
        }
    }
}
