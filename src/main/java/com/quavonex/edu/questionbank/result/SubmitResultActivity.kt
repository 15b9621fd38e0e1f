/*
 * Shows the score screen after a set of answers is submitted. `start` packs a title, several ids
 * and a serializable list of `UserAnswer` into an Intent, and `onCreate` reads them back under the
 * same keys. The list feeds the adapter and the summary counts. A result of 3 counts as correct, 1
 * or 2 as incorrect and 0 as unanswered. The review button passes only the ids and title on to
 * `QuestionReviewActivity`, not the list.
 */
package com.quavonex.edu.questionbank.result

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.quavonex.common.BaseActivity
import com.quavonex.common.util.BarUtils
import com.quavonex.edu.questionbank.databinding.ActivitySubmitResultBinding
import com.quavonex.edu.questionbank.network.model.UserAnswer
import com.quavonex.edu.questionbank.question.review.QuestionReviewActivity

class SubmitResultActivity : BaseActivity() {
    private lateinit var binding: ActivitySubmitResultBinding

    private lateinit var adapter: SubmitResultAdapter
    private val questionList: ArrayList<UserAnswer> = arrayListOf()
    private var title = ""
    private var catalogId = 0
    private var modeId = 0
    /**
     * Stays -1 when the caller supplies no record id.
     */
    private var recordId = -1
    private var questionSourceType = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title").orEmpty()
        catalogId = intent.getIntExtra("catalog_id", 0)
        modeId = intent.getIntExtra("mode_id", 0)
        recordId = intent.getIntExtra("record_id", -1)
        questionSourceType = intent.getIntExtra("question_source_type", 0)
        // If the extra is missing, `questionList` stays empty and `showData` leaves the summary
        // views as inflated. The cast relies on `start` having stored an `ArrayList<UserAnswer>`.
        intent.getSerializableExtra("list")?.let {
            @Suppress("UNCHECKED_CAST")
            val list = it as ArrayList<UserAnswer>
            questionList.addAll(list)
        }

        binding = ActivitySubmitResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.immersionBar(this, binding.topView, isDarkFont = false)
        // The binding must be inflated before these run, and the adapter is filled before the
        // counts are shown.
        initRecyclerView()
        setListener()
        showData()
    }

    private fun initRecyclerView() {
        adapter = SubmitResultAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setList(questionList)
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btnCheck.setOnClickListener {
            QuestionReviewActivity.start(context, title, catalogId, modeId, recordId, questionSourceType)
        }
    }

    private fun showData() {
        if (questionList.isNotEmpty()){
            val correctCount = questionList.count { it.result == 3 }
            // Accuracy is kept on a 0–1000 scale so the integer progress keeps one decimal of the
            // percentage. For example, 7 correct out of 9 gives 777.78, so the progress is 777 and
            // the text is "77.78".
            val accuracy = correctCount * 1000f / questionList.size
            binding.progressBar.progress = accuracy.toInt()
            binding.tvCorrectCount.text = String.format("%d", correctCount)
            binding.tvAccuracy.text = String.format("%.2f", accuracy / 10)
            // Result codes other than 0–3 fall into none of the three counts.
            binding.tvIncorrectCount.text = String.format("%d", questionList.count { it.result == 1 || it.result == 2 })
            binding.tvUnansweredCount.text = String.format("%d", questionList.count { it.result == 0 })
        }
    }

    companion object {
        /**
         * The extra keys here must match those read in `onCreate`.
         */
        fun start(
            context: Context,
            title: String,
            catalogId: Int,
            modeId: Int,
            recordId: Int,
            questionSourceType: Int = 0,
            list: ArrayList<UserAnswer>
        ) {
            val intent = Intent(context, SubmitResultActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("catalog_id", catalogId)
            intent.putExtra("mode_id", modeId)
            intent.putExtra("record_id", recordId)
            intent.putExtra("question_source_type", questionSourceType)
            intent.putExtra("list", list)
            context.startActivity(intent)
        }
    }
}
