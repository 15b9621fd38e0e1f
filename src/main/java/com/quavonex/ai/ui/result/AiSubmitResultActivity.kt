/*
 * Shows the score page after an AI question set is submitted. The answered list comes in through
 * the launching intent and is copied into questionList, which then feeds both the per-question
 * grid in SubmitResultAdapter and the summary counts. That copy must happen before
 * initRecyclerView, because the adapter is given the list only once. The check button opens
 * AiQuestionReviewActivity with the same catalog id and source type.
 */
package com.quavonex.ai.ui.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quavonex.ai.BaseActivity
import com.quavonex.ai.databinding.ActivityAiSubmitResultBinding
import com.quavonex.ai.network.model.UserAnswer
import com.quavonex.ai.ui.review.AiQuestionReviewActivity
import com.quavonex.common.util.BarUtils
import java.io.Serializable

class AiSubmitResultActivity : BaseActivity() {

    private var title = ""
    private var catalogId = 0
    private var questionSourceType: Int = -1
    private lateinit var binding: ActivityAiSubmitResultBinding
    private lateinit var adapter: SubmitResultAdapter
    private val questionList = ArrayList<UserAnswer>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title") ?: ""
        catalogId = intent.getIntExtra("catalog_id", 0)
        // A missing source type defaults to 1 here, not to the field's initial -1.
        questionSourceType = intent.getIntExtra("question_source_type", 1)
        // The list arrives as a Serializable extra, as written by start. If it is missing,
        // questionList stays empty and showData leaves the summary views untouched.
        val list = intent.getSerializableExtra("list") as ArrayList<UserAnswer>?
        if (list != null)
            questionList.addAll(list)
        binding = ActivityAiSubmitResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.immersionBar(this, binding.topView, false)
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
            AiQuestionReviewActivity.start(context, catalogId, questionSourceType)
        }
    }

    private fun showData() {
        if (questionList.isNotEmpty()) {
            val correctCount = questionList.count { it.result == 3 }
            // This is correct answers per thousand: 7 correct of 10 gives 7000 / 10 = 700. That
            // value sets the bar progress and, divided by 10, becomes the text 70.00. The
            // isNotEmpty guard keeps the divisor above zero.
            val value = correctCount * 1000f / questionList.size
            binding.progressBar.progress = value.toInt()
            binding.tvCorrectCount.text =
                String.format("%d", questionList.count { it.result == 3 })
            binding.tvAccuracy.text = String.format("%.2f", (value / 10))
            // Results 1 and 2 both count as incorrect.
            binding.tvIncorrectCount.text =
                String.format("%d", questionList.count { it.result == 1 || it.result == 2 })
            binding.tvUnansweredCount.text =
                String.format("%d", questionList.count { it.result == 0 })
        }
    }

    companion object {
        fun start(context: Context, title: String, catalogId: Int, questionSourceType: Int, list: ArrayList<UserAnswer>) {
            val intent = Intent(context, AiSubmitResultActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("catalog_id", catalogId)
            intent.putExtra("question_source_type", questionSourceType)
            // The cast makes putExtra choose the Serializable overload that onCreate reads back.
            intent.putExtra("list", list as Serializable)
            context.startActivity(intent)
        }
    }
}
