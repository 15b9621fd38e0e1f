/*
 * Runs a practice paper: it loads the question list for paperId, tracks whether any option has
 * been tapped, and submits the user's answers through the view model. submit() leads to
 * submitPractice(), through a confirmation dialog when some answers are blank, and the
 * submitResult observer in bindViewModel() ends the flow by opening the result screen, setting
 * RESULT_OK and finishing. isSubmitting is set before the request and cleared by that observer,
 * and hasOptionClicked decides in back() whether leaving needs confirmation.
 */
package com.quavonex.ai.ui.question

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.quavonex.ai.ui.result.AiSubmitResultActivity
import com.quavonex.common.ui.CustomDialogFragment
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil

class AiQuestionActivity : BaseQuestionActivity() {

    /**
     * Set only by the option-clicked event; while it is false, back() finishes at once without
     * asking.
     */
    private var hasOptionClicked: Boolean = false
    private var isSubmitting: Boolean = false

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            paperId: Int,
            isReviewMode: Boolean,
            questionSourceType: Int,
            launcher: ActivityResultLauncher<Intent>
        ) {
            // Started through an ActivityResultLauncher so the caller receives the RESULT_OK set
            // after a successful submit.
            val intent = Intent(context, AiQuestionActivity::class.java)
            intent.putExtra("paper_id", paperId)
            intent.putExtra("is_reviewMode", isReviewMode)
            intent.putExtra("question_source_type", questionSourceType)
            launcher.launch(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoading()
        loadData()
        EventUtils.subscribe<Any>(this, "event_question_option_clicked",
            object : EventUtils.Callback<Any>() {
                override fun onEvent(t: Any?) {
                    hasOptionClicked = true
                }
            })
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.submitResult.observe(this) {
            hideLoading()
            // Cleared on both outcomes, so after a false result the user stays on this screen and
            // may submit again.
            isSubmitting = false
            if (it) {
                AiSubmitResultActivity.start(
                    context, title, paperId,
                    questionSourceType, userAnswerList
                )
                setResult(RESULT_OK)
                finish()
            }
        }
        viewModel.exit.observe(this) {
            finish()
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel.loadQuestionList(paperId)
    }

    override fun submit() {
        // Blocks a second submit while a request is in flight.
        if (isSubmitting) return
        if (answerIsEmpty) {
            ToastUtil.showShort("您还未作答案，无法交卷")
            return
        }
        // result 0 means the question has not been answered
        val flag = userAnswerList.any { it.result == 0 }
        if (flag) {
            showSubmitPracticeDialog()
        } else {
            submitPractice()
        }
    }

    private fun showSubmitPracticeDialog() {
        val uncompleted = DialogQuestionUncompleted.newInstance()
        uncompleted.onConfirm = {
            submitPractice()
        }
        uncompleted.show(supportFragmentManager, "submit")
    }

    private fun submitPractice() {
        showLoading()
        isSubmitting = true
        // Time taken is sent in whole minutes, truncated: examMillis of 150000 gives 150 seconds
        // and then 2 minutes. Review mode and source type 1 send null instead.
        val takeTime = if (!isReviewMode && questionSourceType != 1) {
            (examMillis / 1000 / 60).toInt()
        } else {
            null
        }
        viewModel.submitAnswer(paperId, userAnswerList, takeTime)
    }

    /**
     * Routes the system back action through the same checks as back().
     */
    override fun onBackPressed() {
        back()
    }

    override fun back() {
        if (isReviewMode) {
            finish()
            return
        }
        if (!hasOptionClicked) {
            finish()
            return
        }
        // answerIsEmpty is read only after extractAnswer() has run.
        extractAnswer()
        if (answerIsEmpty) {
            finish()
            return
        }
        showDialog()
    }

    private fun showDialog() {
        val dialog = CustomDialogFragment.newInstance()
        dialog.setMessage("确定退出此界面？退出将不会保存当前做题进度。")
        dialog.setNegativeButton("取消") {
            dialog.dismiss()
        }
        dialog.setPositiveButton("确定退出") {
            dialog.dismiss()
            finish()
        }
        dialog.show(supportFragmentManager, "exit")
    }
}
