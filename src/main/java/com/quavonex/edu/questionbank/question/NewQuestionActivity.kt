/*
 * A timed practice screen built on BaseQuestionActivity. It loads questions, jumps to the first
 * unanswered one, and lets the user submit or save progress on exit. Submitting opens
 * SubmitResultActivity, and saving just closes the screen. Either success sets RESULT_OK, posts an
 * update event and finishes. An event subscription records whether any option was tapped, which
 * decides whether leaving needs a save prompt. The chronometer counts only foreground time: it is
 * paused in onPause and rebased in onResume. It runs only after startClock() has been called.
 */
package com.quavonex.edu.questionbank.question

import android.os.Bundle
import android.os.SystemClock
import com.quavonex.common.ui.CustomDialogFragment
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.KeyboardUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.edu.questionbank.result.SubmitResultActivity

open class NewQuestionActivity : BaseQuestionActivity() {
    private var enableTimer = false
    private var elapsedTime = 0L
    private var isSubmitting = false
    /**
     * Taken from the "is_reset" extra. A value of 1 sets RESULT_OK immediately, so the caller gets
     * OK even if the user leaves without saving. The value is also passed to loadQuestionList.
     */
    private var isReset = 0
    /**
     * Stays false until the option-clicked event arrives. While it is false, back() closes the
     * screen without extracting answers or prompting.
     */
    private var hasOptionClicked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isReset = intent.getIntExtra("is_reset", 0)
        if (isReset == 1) {
            setResult(RESULT_OK)
        }
        initTimer()
        showLoading()
        loadData()
        EventUtils.subscribe(this, "event_question_option_clicked", object : EventUtils.Callback<Any>() {
            override fun onEvent(data: Any?) {
                hasOptionClicked = true
            }
        })
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.firstUnansweredIndex.observe(this) {
            binding.viewPager.setCurrentItem(it, false)
            // Shown 1-based. For example, index 4 displays "5".
            binding.tvQuestionIndex.text = String.format("%d", it + 1)
        }
        viewModel.saveResult.observe(this) {
            hideLoading()
            if (it) {
                setResult(RESULT_OK)
                EventUtils.postEvent("EVENT_UPDATE_QUESTION_DATA")
                finish()
            }

        }
        viewModel.submitResult.observe(this) {
            hideLoading()
            // Cleared on both success and failure, so a failed submission can be retried.
            isSubmitting = false
            if (it) {
                SubmitResultActivity.start(
                    context,
                    title,
                    catalogId,
                    modeId,
                    recordId,
                    questionSourceType,
                    userAnswerList
                )
                setResult(RESULT_OK)
                EventUtils.postEvent("EVENT_UPDATE_QUESTION_DATA")
                finish()
            }
        }

        viewModel.exit.observe(this) {
            finish()
        }
    }

    override fun uploadAnswer() {
        // The upload is skipped entirely unless AnswerManager reports pending changes.
        if (AnswerManager.needUpload()) {
            viewModel.uploadAnswer(
                questionSourceType,
                catalogId,
                recordId,
                binding.timer.text,
            )
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel.loadQuestionList(
            questionSourceType,
            catalogId,
            modeId,
            recordId,
            isReset,
            pageIndex,
            getLastQuestion()
        )
    }

    override fun submit() {
        // Blocks repeated taps while a submission is in flight. The flag is set in submitPractice
        // and cleared by submitResult.
        if (isSubmitting) {
            return
        }
        if (answerIsEmpty) {
            ToastUtil.showShort("您还未作答案，无法交卷")
            return
        }
        // A result of 0 marks an unanswered question. Any such entry routes the submission through
        // the confirmation dialog instead of submitting directly.
        val hasUnfinished = userAnswerList.firstOrNull { it.result == 0 } //0未完成
        if (hasUnfinished != null) {
            showSubmitPracticeDialog()
        } else {
            submitPractice()
        }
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
        viewModel.submitAnswer(
            questionSourceType,
            catalogId,
            recordId,
            binding.timer.text,
        )
    }

    private fun saveAnswer() {
        showLoading()
        viewModel.saveAnswer(
            questionSourceType,
            catalogId,
            recordId,
            binding.timer.text,
        )
    }

    override fun onBackPressed() {
        back()
    }

    override fun back() {
        if (!hasOptionClicked) {
            finish()
            return
        }
        // answerIsEmpty is read only after extractAnswer() has run. If nothing was answered, the
        // screen closes without the save prompt.
        extractAnswer()
        if(answerIsEmpty) {
            finish()
        }else {
            showDialog()
        }
    }

    private fun showDialog() {
        val dialog = CustomDialogFragment.newInstance()
        dialog.setMessage("确定退出此界面？退出时会保存当前做题进度。")
        dialog.setNegativeButton("取消") {
            dialog.dismiss()
        }
        dialog.setPositiveButton("保存并退出") {
            saveAnswer()
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager, "exit")
    }

    override fun onPause() {
        super.onPause()
        if (enableTimer) {
            // Records the moment of pausing, so onResume can work out how long the timer had run.
            elapsedTime = SystemClock.elapsedRealtime()
            binding.timer.stop()
        }
    }

    protected fun startClock() {
        enableTimer = true
    }

    override fun onResume() {
        super.onResume()
        if (enableTimer) {
            if (elapsedTime != 0L) {
                // Despite the name, this holds milliseconds already counted. For example, base
                // 10,000 and a pause at 70,000 give 60,000. Resuming at 100,000 then sets base to
                // 40,000, so the display continues from 1:00 and the paused time is excluded.
                val elapsedSeconds = elapsedTime - binding.timer.base
                val totalSeconds = SystemClock.elapsedRealtime() - elapsedSeconds
                binding.timer.base = totalSeconds
            } else {
                // No earlier pause has been recorded, so counting starts from zero.
                binding.timer.base = SystemClock.elapsedRealtime()
            }
            binding.timer.start()
        }
    }

    private fun initTimer() {
        // Adds an hours field to Chronometer's MM:SS text, giving 00:MM:SS.
        binding.timer.format = "00:%s"
        binding.timer.setOnChronometerTickListener {
            val time = (SystemClock.elapsedRealtime() - it.base) / 1000
            setTimeClockFormat(time)
        }
    }


    /**
     * Chronometer renders its text before calling the tick listener, so a format set on one tick
     * applies from the next. Switching at 3599 s makes 3600 s render as "0" plus "1:00:00", which
     * is 01:00:00. Switching at 35999 s drops the prefix once the hours reach two digits.
     */
    private fun setTimeClockFormat(time: Long) {
        //1小时  1*60*60
        if (time >= 35999) {
            binding.timer.format = "%s"
        } else if (time >= 3599) {
            binding.timer.format = "0%s"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtil.unregisterSoftInputChangedListener(window)
    }


}
