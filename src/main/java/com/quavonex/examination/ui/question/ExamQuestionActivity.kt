/*
 * Runs a timed exam on top of the base question screen. Once the view model reports the exam
 * duration, a start dialog leads into startExam, which starts the countdown and the checks for
 * leaving the screen. Each question type's introduction hides the pager until the user confirms
 * it. onStop counts each time the running exam is left and stores the count per user and catalog.
 * onResume then warns for counts below three and forces submission from three on. The countdown
 * tracks elapsed seconds for upload and submission, and when time runs out a time-over dialog
 * submits the answers.
 */
package com.quavonex.examination.ui.question

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.quavonex.common.app.App
import com.quavonex.common.ui.CustomDialogFragment
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.KeyboardUtil
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.Utils
import com.quavonex.edu.questionbank.question.AnswerManager
import com.quavonex.edu.questionbank.question.DialogQuestionUncompleted
import com.quavonex.examination.R
import com.quavonex.examination.ui.result.ExamSubmitResultActivity
import kotlin.math.floor
import kotlin.math.min

class ExamQuestionActivity : BaseExamQuestionActivity() {
    /**
     * Restored from SPUtils in onCreate, so leaving and reopening the exam does not reset it; the
     * stored value is removed only after a successful submit.
     */
    private var illegalOperationCount = 0
    private var timer: CountDownTimer? = null
    private var isSubmitting = false
    private var examStarted = false
    private var endTime: String = ""
    private var enableTimer = false
    /**
     * Seconds left for this attempt, set to the smaller of the full duration and the remaining
     * time reported by the view model.
     */
    private var remainDuration = 3600
    /**
     * Seconds used since this countdown began, measured from remainDuration rather than
     * examDuration; this value is sent with uploads and submission.
     */
    private var elapsedSeconds = 0L
    /**
     * Set when the time-over dialog could not be shown because the fragment state was saved;
     * detectIllegalOperation shows it on the next resume.
     */
    private var needShowTimeOver = false
    /**
     * True while the warning dialog is open, so onStop does not count a leave during it.
     */
    private var skipCountIllegalOperation = false
    /**
     * Set when onStop runs while another activity is current; the next detectIllegalOperation call
     * is then skipped once.
     */
    private var skipOnce = false
    /**
     * Question types whose introduction has been shown, so each type's introduction appears at
     * most once per activity instance.
     */
    private val questionTypeList = arrayListOf<Int>()
    /**
     * Starts true so a count restored from storage is acted on when the exam starts; afterwards
     * only a counted leave in onStop re-arms it.
     */
    private var showIllegalDialog = true
    private var examDuration = 3600

    private var userId = SPUtils.getInt("sp_key_user_id", 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key combines user id and catalog id, so counts never mix between users or exams.
        illegalOperationCount =
            SPUtils.getInt("${userId}_sp_key_exam_illegal_count_${catalogId}", 0)
        // The extra key must match the one written in start.
        endTime = intent.getStringExtra("end_ime") ?: endTime
        binding.tvCollect.visibility = View.GONE
        binding.tvMark.visibility = View.GONE
        showLoading()
        loadData()
    }

    /**
     * The pager and controls stay hidden until the introduction is confirmed; confirming removes
     * the fragment and calls startExam, which starts the timer only the first time but always
     * shows the views again.
     */
    private fun showIntroduce(questionType: Int) {
        binding.ivAnswerCard.visibility = View.INVISIBLE
        binding.viewPager.visibility = View.INVISIBLE
        binding.tvQuestionIndex.visibility = View.INVISIBLE
        binding.tvQuestionCount.visibility = View.INVISIBLE
        val introduce = questionTypeDesc[questionType.toString()]
        val fragment = QuestionIntroduceFragment.newInstance(
            questionType, introduce.orEmpty(), examDuration / 60, examStarted
        )
        fragment.onConfirm = {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
            startExam()
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.questionIntroduceContainer, fragment).commit()
    }

    private fun startExam() {
        if (!examStarted) {
            enableTimer = true
            examStarted = true
            startCountDown()
            detectIllegalOperation()
        }
        binding.viewPager.visibility = View.VISIBLE
        binding.tvQuestionIndex.visibility = View.VISIBLE
        binding.tvQuestionCount.visibility = View.VISIBLE
        binding.ivAnswerCard.visibility = View.VISIBLE
    }

    override fun showQuestionIntroduce(questionType: Int) {
        if (!questionTypeList.contains(questionType)) {
            showIntroduce(questionType)
            questionTypeList.add(questionType)
        }
    }

    private fun showStartDialog(showRemain: Boolean) {
        val dialog = DialogStartExam.newInstance(
            endTime, if (showRemain) remainDuration else 0
        )
        dialog.onDismiss = {
            startExam()
        }
        dialog.show(supportFragmentManager, "dialog")
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.examDuration.observe(this@ExamQuestionActivity) {
            examDuration = it.first
            // For a duration of 3600 and a remainder of 1500, remainDuration becomes 1500 and the
            // dialog shows the remainder; for a remainder of 4000, it becomes 3600 and the dialog
            // gets 0.
            remainDuration = min(it.first, it.second)
            binding.tvTime.text = Utils.formatElapsedTime(remainDuration.toLong())
            showStartDialog(it.second < it.first)
        }
        viewModel.firstUnansweredIndex.observe(this@ExamQuestionActivity) {
            binding.viewPager.setCurrentItem(it, false)
            // The pager index is zero-based, so the label adds one.
            binding.tvQuestionIndex.text = "${it + 1}"
        }
        viewModel.submitResult.observe(this@ExamQuestionActivity) {
            hideLoading()
            isSubmitting = false
            // On failure, only the loading view is hidden and isSubmitting is reset, so the user
            // can submit again.
            if (it.first) {
                // 显示交卷结果
                SPUtils.remove("${userId}_sp_key_exam_illegal_count_${catalogId}")
                ExamSubmitResultActivity.start(context, userAnswerList)
                setResult(Activity.RESULT_OK)
                EventUtils.postEvent("EVENT_UPDATE_QUESTION_DATA")
                finish()
            }
        }
        viewModel.exit.observe(this@ExamQuestionActivity) {
            finish()
        }
    }

    override fun uploadAnswer() {
        // Nothing is sent unless AnswerManager reports pending answers.
        if (AnswerManager.needUpload()) {
            viewModel.uploadAnswer(catalogId, recordId, elapsedSeconds.toInt())
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel.loadQuestionList(catalogId)
    }

    override fun submit() {
        // Blocks a second request while one is pending; the submitResult observer clears the flag.
        if (isSubmitting) {
            return
        }
        // Any non-header entry whose result is 0 counts as unanswered and triggers a confirmation;
        // otherwise the answers are submitted directly.
        userAnswerList.firstOrNull { !it.isHeader && it.result == 0 }?.let {
            showSubmitPracticeDialog()
        } ?: submitPractice()
    }

    private fun showSubmitPracticeDialog() {
        val dialog = DialogQuestionUncompleted.newInstance()
        dialog.onConfirm = {
            submitPractice()
        }
        dialog.show(supportFragmentManager, "submit")
    }

    private fun submitPractice() {
        showLoading()
        isSubmitting = true
        viewModel.submitAnswer(catalogId, recordId, elapsedSeconds.toInt())
    }

    override fun onBackPressed() {
        back()
    }

    override fun back() {
        // Before the exam starts, back simply closes the screen; after that, the current answer is
        // extracted and the user must submit.
        if (!examStarted) {
            finish()
        } else {
            extractAnswer()
            userAnswerList.firstOrNull { !it.isHeader && it.result == 0 }?.let {
                showSubmitPracticeDialog()
            } ?: showDialog()
        }
    }

    private fun showDialog() {
        val dialog = CustomDialogFragment.newInstance()
        dialog.setMessage("请先交卷！")
        dialog.setNegativeButton("取消") {
            dialog.dismiss()
        }
        dialog.setPositiveButton("交卷") {
            submitPractice()
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager, "exit")
    }

    override fun onStop() {
        super.onStop()
        // When the app's current activity is not this one, the stop is not counted and the next
        // check is skipped.
        if (App.getInstance().getCurrentActivity() != this) {
            skipOnce = true
            return
        }
        // A stop counts only while the exam runs and no warning dialog is open; the new count is
        // saved at once so it survives process death.
        if (examStarted && !skipCountIllegalOperation) {
            showIllegalDialog = true
            illegalOperationCount++
            SPUtils.putInt(
                "${userId}_sp_key_exam_illegal_count_${catalogId}",
                illegalOperationCount
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Multi-window mode can only be queried from API 24, and the dialog is shown again on
        // every resume while it lasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode) {
            val dialog = DialogMultiWindowMode.newInstance()
            dialog.show(supportFragmentManager, "window")
        }
        detectIllegalOperation()
    }

    /**
     * The checks run in order: a pending time-over before the start, then the one-time skip, then
     * the arm flag, then the count and a saved fragment state.
     */
    private fun detectIllegalOperation() {
        if (!examStarted) {
            if (needShowTimeOver) {
                showTimeOverDialog()
            }
            return
        }
        if (skipOnce) {
            skipOnce = false
            return
        }
        if (!showIllegalDialog) {
            return
        }
        showIllegalDialog = false
        if (illegalOperationCount <= 0) {
            return
        }
        if (supportFragmentManager.isStateSaved) {
            return
        }
        // Counts 1 and 2 show a warning; a count of 3 or more stops the timer and offers only an
        // automatic submission.
        if (illegalOperationCount < 3) {
            if (skipCountIllegalOperation) {
                return
            }
            skipCountIllegalOperation = true
            val dialog = DialogIllegalOperationDetected.newInstance()
            dialog.onDismiss = {
                skipCountIllegalOperation = false
            }
            dialog.show(supportFragmentManager, "detected")
        } else {
            timer?.cancel()
            val dialog = DialogAutoSubmit.newInstance()
            dialog.onConfirm = {
                extractAnswer()
                submitPractice()
            }
            dialog.show(supportFragmentManager, "submit")
        }
    }

    private fun startCountDown() {
        timer?.cancel()
        // The timer ticks once a second over remainDuration, converted to milliseconds.
        timer = object : CountDownTimer(remainDuration * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds down, so 1799600 ms left gives 1799 seconds shown.
                val remainSeconds = floor(millisUntilFinished / 1000f).toLong()
                elapsedSeconds = remainDuration - remainSeconds
                binding.tvTime.text = Utils.formatElapsedTime(remainSeconds)
                // From the last five minutes on, the timer text and icon turn red and stay red.
                if (remainSeconds <= 300L) {
                    TextViewCompat.setCompoundDrawableTintList(
                        binding.tvTime,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context, R.color.errorColor
                            )
                        )
                    )
                    binding.tvTime.setTextColor(ContextCompat.getColor(context, R.color.errorColor))
                }
            }

            override fun onFinish() {
                // Clearing examStarted makes detectIllegalOperation handle only a pending
                // time-over from now on.
                elapsedSeconds = remainDuration.toLong()
                binding.tvTime.text = Utils.formatElapsedTime(0)
                examStarted = false
                showTimeOverDialog()
            }
        }.apply {
            start()
        }
    }

    private fun showTimeOverDialog() {
        if (supportFragmentManager.isStateSaved) {
            needShowTimeOver = true
            return
        }
        // The save button is offered only when a description exists for question type "4".
        val showSaveButton = questionTypeDesc["4"] != null
        val dialog = DialogTimeOver.newInstance(showSaveButton)
        dialog.onDismiss = {
            extractAnswer()
            submitPractice()
        }
        dialog.show(supportFragmentManager, "time over")
        needShowTimeOver = false
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        KeyboardUtil.unregisterSoftInputChangedListener(window)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        // Fragment transactions are not allowed after the state is saved or the activity is
        // destroyed, so the dialog is skipped then.
        if (isInMultiWindowMode && !isDestroyed && !supportFragmentManager.isStateSaved) {
            val dialog = DialogMultiWindowMode.newInstance()
            dialog.show(supportFragmentManager, "window")
        }
    }

    companion object {

        /**
         * 打开考试页面
         * @param[context] 上下文
         * @param[examId]  考试id
         */
        @JvmStatic
        fun start(context: Context, examId: Int, endTime: String) {
            // The exam id and end time go in as extras; onCreate reads the end time back under the
            // same key.
            val intent = Intent(context, ExamQuestionActivity::class.java)
            intent.putExtra("exam_id", examId)
            intent.putExtra("end_ime", endTime)
            context.startActivity(intent)
        }
    }
}
