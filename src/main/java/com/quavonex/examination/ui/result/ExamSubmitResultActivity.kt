/*
 * Shows a submitted answer sheet. start packs the answer list into the intent as a Serializable
 * extra under "list", and onCreate reads it back, inflates the layout and feeds the list to a
 * section adapter. The back icon and the back button both just finish.
 */
package com.quavonex.examination.ui.result

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.quavonex.common.util.BarUtils
import com.quavonex.examination.BaseActivity
import com.quavonex.examination.databinding.ActivityExamSubmitResultBinding
import com.quavonex.examination.network.model.ExamUserAnswer

class ExamSubmitResultActivity : BaseActivity() {
    private val answerList = mutableListOf<ExamUserAnswer>()
    private lateinit var adapter: SubmitResultAdapter

    private lateinit var binding: ActivityExamSubmitResultBinding

    companion object {
        @JvmStatic
        fun start(context: Context, list: ArrayList<ExamUserAnswer>) {
            val intent = Intent(context, ExamSubmitResultActivity::class.java)
            intent.putExtra("list", list)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or empty extra leaves answerList empty, so the screen shows no items.
        val list = intent.getSerializableExtra("list") as ArrayList<ExamUserAnswer>?
        if (!list.isNullOrEmpty()) {
            answerList.addAll(list)
        }

        binding = ActivityExamSubmitResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.immersionBar(this, binding.topView, true)

        // binding must already be inflated here, because both helpers read its views.
        initRecyclerView()
        setListener()
    }

    private fun initRecyclerView() {
        adapter = SubmitResultAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setList(answerList)
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btnBack.setOnClickListener {
            finish()
        }
    }
}
