/*
 * Opens the shared exam question screen as a read-only review of collected, wrong or overdue
 * questions. The companion builders put the review type and exam id into the Intent. onCreate
 * reads the type back, switches the base screen into review mode and hides the timer and mark
 * views. It then shows loading and calls loadData, which adds the review-list request on top of
 * the base loading.
 */
package com.quavonex.examination.ui.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.quavonex.common.util.KeyboardUtil
import com.quavonex.examination.ui.question.BaseExamQuestionActivity

class ExamQuestionReviewActivity : BaseExamQuestionActivity() {

    private var reviewType = 0

    // 查看回顾的方式
    companion object {

        const val REVIEW_TYPE_COLLECTED = 1 // 收藏题
        const val REVIEW_TYPE_ERROR = 2 // 错题
        const val REVIEW_TYPE_OVERDUE = 3 // 过期题

        fun reviewCollected(context: Context, examId: Int, launcher: ActivityResultLauncher<Intent>? = null) {
            start(context, examId, REVIEW_TYPE_COLLECTED, launcher)
        }

        fun reviewError(context: Context, examId: Int, launcher: ActivityResultLauncher<Intent>? = null) {
            start(context, examId, REVIEW_TYPE_ERROR, launcher)
        }

        fun reviewOverdue(context: Context, examId: Int, launcher: ActivityResultLauncher<Intent>? = null) {
            start(context, examId, REVIEW_TYPE_OVERDUE, launcher)
        }

        @JvmStatic
        fun start(context: Context,
                  examId: Int,
                  reviewType: Int = 0,
                  launcher: ActivityResultLauncher<Intent>? = null) {
            val intent = Intent(context, ExamQuestionReviewActivity::class.java).apply {
                putExtra("review_type", reviewType)
                putExtra("exam_id", examId)
            }
            // launch returns Unit, never null, so startActivity runs only when no launcher is
            // given; with a launcher the caller can receive the result.
            launcher?.launch(intent) ?: context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Set before super.onCreate, and falls back to 0 when the Intent has no review_type extra.
        reviewType = intent.getIntExtra("review_type", reviewType)

        super.onCreate(savedInstanceState)

        isReviewMode = true

        binding.tvTime.visibility = View.INVISIBLE
        binding.tvMark.visibility = View.GONE

        showLoading()

        loadData()

    }

    override fun loadData() {

        super.loadData()

        // Passes the type read in onCreate; a start call made without a type sends 0.
        viewModel.loadReviewQuestionList(catalogId, reviewType)

    }

    override fun onBackPressed() {
        back()
    }

    override fun back() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtil.unregisterSoftInputChangedListener(window)
    }

}
