/*
 * Shows the outcome of one exam and lets the user open the question review. The exam id and undo
 * flag arrive as intent extras set by start, and the view model is asked to load data for them.
 * Its four LiveData streams then fill the score header, the score row and the answer card. A
 * loading indicator is shown before the request and hidden when the result arrives. The review
 * buttons open a mode chosen by the undo flag.
 */
package com.quavonex.examination.ui.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.util.BarUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.examination.BaseActivity
import com.quavonex.examination.databinding.ActivityExamResultBinding
import com.quavonex.examination.network.model.ExamResult
import com.quavonex.examination.ui.review.ExamQuestionReviewActivity

class ExamResultActivity : BaseActivity() {
    private var examId = 0
    private var isUndo = false

    private lateinit var binding: ActivityExamResultBinding
    private lateinit var viewModel: ExamResultViewModel
    private lateinit var adapter: ExamResultAdapter
    private lateinit var scoreAdapter: ScoreAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        // Missing extras leave the field defaults, so examId falls back to 0 and isUndo to false.
        examId = intent.getIntExtra(EXTRA_EXAM_ID, examId)
        isUndo = intent.getBooleanExtra(EXTRA_IS_UNDO, isUndo)
        super.onCreate(savedInstanceState)
        binding = ActivityExamResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.immersionBar(this, binding.topView, true)
        initRecyclerView()
        bindViewModel()
        setListener()
        showLoading()
        loadData()
        binding.scrollView.clipToOutline = true
        binding.scrollView.outlineProvider = ViewOutlineProvider.BACKGROUND
    }

    private fun initRecyclerView() {
        scoreAdapter = ScoreAdapter()
        binding.scoreRecyclerView.adapter = scoreAdapter
        adapter = ExamResultAdapter()
        binding.recyclerView.adapter = adapter
    }

    private fun bindViewModel() {
        // Observers are registered before loadData runs in onCreate, so no emission from the first
        // load is missed.
        viewModel = ViewModelProvider(this)[ExamResultViewModel::class.java]
        viewModel.message.observe(this) { showToast(it) }
        viewModel.result.observe(this) {
            hideLoading()
            showData(it)
        }
        viewModel.scoreList.observe(this) {
            // Each score item takes a third of the row, for example a 900 px wide list gives items
            // 300 px wide.
            scoreAdapter.itemWidth = binding.scoreRecyclerView.width / 3
            scoreAdapter.setList(it)
        }
        viewModel.answerList.observe(this) {
            adapter.setList(it)
            // In undo mode the button's visibility is left as it is.
            if (!isUndo) {
                // 3 marks a correct answer
                binding.btnCheckError.visibility =
                    if (adapter.data.count { answer -> !answer.isHeader && answer.result != 3 } > 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        throttleClick(binding.btnCheckError) {
            ExamQuestionReviewActivity.reviewError(this, examId)
        }
        throttleClick(binding.btnCheck) {
            // Undo mode opens the overdue review, and otherwise the full review for the exam.
            if (isUndo) {
                ExamQuestionReviewActivity.reviewOverdue(this, examId)
            } else {
                ExamQuestionReviewActivity.start(this, examId)
            }
        }
    }

    override fun loadData() {
        viewModel.loadData(examId, isUndo)
    }

    private fun showData(result: ExamResult?) {
        if (result == null) return
        // The guard avoids dividing by a zero total, and the bar is then left unchanged.
        if (result.examScore > 0) {
            binding.progressBar.setShowThumb(result.myScore > 0)
            // The score is scaled to thousandths of the total, for example 45 of 60 gives
            // 45*1000/60 = 750.
            binding.progressBar.progress = (result.myScore * 1000 / result.examScore).toInt()
        }
        binding.tvScore.text = StringUtil.numberFormat(result.myScore)
        binding.totalScore.text = StringUtil.numberFormat(result.examScore)
        binding.tvExamName.text = result.name
        // An empty submit time is shown as "-".
        binding.tvSubmitTime.text = result.submitTime.ifEmpty { "-" }
        binding.tvRank.text = StringUtil.format("第%d名", result.rank)
    }

    companion object {
        private const val EXTRA_EXAM_ID = "exam_id"
        private const val EXTRA_IS_UNDO = "is_undo"

        @JvmStatic
        fun start(context: Context, examId: Int, isUndo: Boolean = false) {
            val intent = Intent(context, ExamResultActivity::class.java)
            intent.putExtra(EXTRA_EXAM_ID, examId)
            intent.putExtra(EXTRA_IS_UNDO, isUndo)
            context.startActivity(intent)
        }
    }
}
