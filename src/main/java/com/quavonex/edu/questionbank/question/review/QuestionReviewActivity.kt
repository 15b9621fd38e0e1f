/*
 * Review screen for answered questions. It sets isReviewMode before the parent's onCreate, shows
 * the remove button only for source type 1, hides the timer and requests the review list. Pressing
 * remove sends the current question's id to viewModel.removeWrong, together with the selected
 * child's id for a big question or the question's own id otherwise. The removeResult observer
 * receives that pair, drops the question or child from questionList, renumbers what remains with
 * analysis shown, and then either notifies a removal or rebuilds the pager adapter. Back simply
 * finishes.
 */
package com.quavonex.edu.questionbank.question.review

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.quavonex.edu.questionbank.question.BaseQuestionActivity
import com.quavonex.edu.questionbank.question.QuestionFragmentAdapter

/**
 *
 *    desc   : 题目回顾界面
 */

@Route(path = "/questionBank/review")
class QuestionReviewActivity : BaseQuestionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the flag is already set while the parent sets itself
        // up.
        isReviewMode = true
        super.onCreate(savedInstanceState)

        // 只有题目来源类型为 1 时才显示移出题库
        binding.tvRemoveWrong.visibility =
            if (questionSourceType == 1) View.VISIBLE else View.GONE

        // 不显示时间
        binding.timer.visibility = View.INVISIBLE

        showLoading()
        loadData()
    }

    @SuppressLint("SetTextI18n")
    override fun bindViewModel() {
        super.bindViewModel()

        // 错题移出题库/收藏夹成功
        viewModel.removeResult.observe(this) {
            // Marks the list as changed; a caller that launched through a launcher receives this
            // code when the screen finishes.
            setResult(RESULT_CODE_WRONG_CHANGE)

            // primaryIndex is the pager position of the top-level question whose id matches the
            // first id.
            val data = adapter.data.firstOrNull { item ->
                item.id == it.first
            }
            val primaryIndex = adapter.data.indexOf(data)
            // 移除questionList
            if (it.first == it.second) {
                questionList.removeAt(primaryIndex)
            } else {
                val questionData = questionList.firstOrNull { item ->
                    item.id == it.first
                }
                if (questionData != null) {
                    val childQuestion = questionData.childQuestionList?.firstOrNull { item ->
                        item.id == it.second
                    }
                    if (childQuestion != null) {
                        questionData.childQuestionList?.remove(childQuestion)
                    }
                    if ((questionData.childQuestionList?.size ?: 0) <= 0) {
                        questionList.remove(questionData)
                    }
                }
            }

            // Nothing is left to review, so the screen closes and the renumbering is skipped.
            if (questionList.isEmpty()) {
                finish()
                hideLoading()
                return@observe
            }

            // Each entry gets the running count as its number; a big question adds one per child
            // and any other question adds one. For example, a single question, a big question with
            // 3 children and another single get 0, 1 and 4, and the total is 5.
            questionNumber = 0
            for (questionData in questionList) {
                questionData.questionNumber = questionNumber
                questionData.showAnalysis = true
                if (questionData.isBigQuestion) {
                    questionData.childQuestionList?.forEach { childQuestion ->
                        questionNumber++
                        childQuestion.showAnalysis = true
                    }
                } else {
                    questionNumber++
                }
            }

            // With the example above, this shows "/5".
            binding.tvQuestionCount.text = "/%d".format(questionNumber)

            // Removing a whole question only needs a removal notice. Removing a child rebuilds the
            // adapter so that the big question's pages are recreated from its shorter child list.
            if (it.first == it.second) {
                adapter.notifyItemRemoved(primaryIndex)
            } else {
                adapter = QuestionFragmentAdapter(
                    this,
                    questionList,
                    showUserAnswer,
                    catalogId
                )
                binding.viewPager.adapter = adapter

                // Stays on the same position if it still exists, otherwise moves to the last page.
                // For example, if the question at index 4 of 5 loses its last child, four remain
                // and the pager moves to index 3.
                if (primaryIndex <= questionList.size - 1) {
                    binding.viewPager.setCurrentItem(primaryIndex, false)
                } else{
                    binding.viewPager.setCurrentItem(adapter.data.size - 1, false)
                }
            }

            hideLoading()
        }
    }

    override fun setListener() {
        super.setListener()

        // 移除错题
        binding.tvRemoveWrong.throttleClick {
            // Ignored while nothing is loaded; removeWrong checks again.
            if (adapter.data.isEmpty()) {
                return@throttleClick
            }
            removeWrong()
        }
    }

    override fun loadData() {
        // The parent's loadData runs first, then the review list is requested with the source
        // type, ids, page index and getLastQuestion().
        super.loadData()

        // 错题回顾
        viewModel.loadReviewQuestionList(
            questionSourceType,
            catalogId,
            modeId,
            recordId,
            pageIndex,
            getLastQuestion()
        )
    }

    /**
     * 移除错题
     */
    private fun removeWrong() {
        if (adapter.data.isEmpty()) {
            return
        }
        showLoading()

        // The outer pager position selects the top-level question.
        val questionData = adapter.data[binding.viewPager.currentItem]

        // For a big question, the target is the child at childQuestionIndex, which
        // CloseTestProvider updates on page changes; a missing child gives -1.
        val childQuestionId = if (questionData.isBigQuestion) {
            questionData.childQuestionList?.get(questionData.childQuestionIndex)?.id ?: -1
        } else {
            -1
        }

        // A negative child id falls back to the question's own id, so equal ids in removeResult
        // mean the whole question is removed.
        val removeChildQuestionId = if (childQuestionId < 0) {
            questionData.id
        } else {
            childQuestionId
        }

        viewModel.removeWrong(catalogId, questionData.id, removeChildQuestionId)
    }

    /**
     * Skips the default back handling and goes through back(), which only finishes the screen.
     */
    override fun onBackPressed() {
        back()
    }

    override fun back() {
        finish()
    }

    companion object {
        fun start(
            context: Context,
            title: String,
            catalogId: Int,
            modeId: Int,
            recordId: Int,
            questionSourceType: Int = 0,
            launcher: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent(context, QuestionReviewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("catalog_id", catalogId)
            intent.putExtra("mode_id", modeId)
            intent.putExtra("record_id", recordId)
            intent.putExtra("question_source_type", questionSourceType)
            // Without a launcher the screen opens with plain startActivity, so no caller receives
            // the result code set on removal.
            if (launcher == null) {
                context.startActivity(intent)
            } else {
                launcher.launch(intent)
            }
        }
    }
}
