/*
 * Displays the ranking for one exam, with the caller's own row in a header and every row in a
 * list. start passes the exam name and id as extras, and onCreate reads them, builds the view,
 * sets up the adapter, observes the view model and then calls loadData. The order matters:
 * bindViewModel must assign viewModel before loadData uses it, and the loading empty view must be
 * in place before any data arrives.
 */
package com.quavonex.examination.ui.rank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.util.BarUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.examination.BaseActivity
import com.quavonex.examination.R
import com.quavonex.examination.databinding.ActivityExamRankBinding

class ExamRankActivity : BaseActivity() {

    private var examName: String = ""
    private var examId: Int = 0
    private lateinit var viewModel: ExamRankViewModel
    private lateinit var adapter: RankAdapter
    private lateinit var binding: ActivityExamRankBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reads the extras with the same keys that start writes, including exam_d; a missing id
        // leaves 0, which is still passed to the request.
        examName = intent.getStringExtra("exam_name") ?: examName
        examId = intent.getIntExtra("exam_d", examId)
        super.onCreate(savedInstanceState)
        binding = ActivityExamRankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvExamName.text = examName
        BarUtils.immersionBar(this, binding.topView, true)
        initRecyclerView()
        bindViewModel()
        setListener()
        showLoading()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = RankAdapter()
        binding.recyclerView.adapter = adapter
        // Shows a loading placeholder until the first list is posted.
        adapter.setEmptyView(R.layout.empty_view_loading_data)
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(ExamRankViewModel::class.java)
        viewModel.myInfo.observe(this) {
            // The view model posts whatever own entry the response held, possibly null; in that
            // case the header keeps its previous contents.
            it?:return@observe
            val avatar = it.avatar
            GlideManager.showAvatar(getContext(), avatar, binding.ivAvatar)
            binding.tvName.text = it.nickname
            binding.tvRank.text = StringUtil.format("第%d名", it.ranking)
            binding.tvScore.text = StringUtil.numberFormat("%s分", it.score)
        }

        viewModel.list.observe(this){
            // Swapping to the no-data view before setting the list means an empty or failed result
            // shows no-data rather than the loading placeholder, and hideLoading runs on success
            // and failure alike.
            adapter.setEmptyView(R.layout.empty_view_no_data)
            adapter.setList(it)
            hideLoading()
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun loadData() {
        viewModel.loadData(examId)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, examName: String, examId: Int) {
            Intent(context, ExamRankActivity::class.java).apply {
                putExtra("exam_name", examName)
                putExtra("exam_d", examId)
            }.run { context.startActivity(this) }
        }
    }
}
