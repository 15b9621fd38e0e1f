/*
 * Lists collected exams, optionally filtered by subjects chosen in a bottom sheet. onCreate sets
 * up the adapter, then the observers, then the listeners, all before the first load, since the
 * observers touch the adapter and loadData touches the lateinit viewModel. Results arrive as
 * LiveData from CollectedExamViewModel. Subject projects are cached in examProjectList, and the
 * chosen ids are kept in subjectIdList, which every loadData call sends. Returning from the review
 * screen with the collected-change code resets to page 1 and reloads.
 */
package com.quavonex.examination.ui.collected

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.quavonex.examination.BaseActivity
import com.quavonex.examination.R
import com.quavonex.examination.databinding.ActivityCollectedExamBinding
import com.quavonex.examination.network.model.ExamProject
import com.quavonex.examination.ui.BottomSheetSelectExamSubject
import com.quavonex.examination.ui.question.BaseExamQuestionActivity
import com.quavonex.examination.ui.review.ExamQuestionReviewActivity
import kotlin.jvm.JvmStatic

class CollectedExamActivity : BaseActivity() {
    private lateinit var viewModel: CollectedExamViewModel
    private lateinit var binding: ActivityCollectedExamBinding
    private lateinit var adapter: CollectedAdapter
    private var pageIndex = 1
    private val subjectIdList = arrayListOf<Int>()
    private val examProjectList = arrayListOf<ExamProject>()
    /**
     * This is a property initializer because the Activity Result API requires registration before
     * the activity reaches STARTED.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // result code returned by the review screen when the list has to be reloaded
            if (result.resultCode == BaseExamQuestionActivity.RESULT_CODE_COLLECTED_CHANGE) {
                pageIndex = 1
                loadData()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollectedExamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        bindViewModel()
        setListener()
        showLoading()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = CollectedAdapter()
        binding.recyclerView.adapter = adapter
        // The list starts with the loading empty view; the first result swaps it for the no-data
        // view so that an empty list is not shown as still loading.
        adapter.setEmptyView(R.layout.empty_view_loading_data)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.item_check_question -> {
                    ExamQuestionReviewActivity.reviewCollected(this, item.id, launcher)
                }
            }
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(CollectedExamViewModel::class.java)
        viewModel.list.observe(this) {
            hideLoading()
            // On page 1 the result replaces the list; on later pages an empty result ends
            // load-more and a non-empty one is appended.
            if (pageIndex == 1) {
                adapter.setEmptyView(R.layout.empty_view_no_data)
                adapter.setList(it)
            } else {
                if (it.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.addData(it)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
        viewModel.examProjectList.observe(this) {
            examProjectList.clear()
            examProjectList.addAll(it)
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSelectSubject.throttleClick {
            // The sheet needs the project list, which only exists after loadSubject has delivered
            // a non-empty result.
            if (examProjectList.isEmpty()) {
                showToast("未获取到科目数据")
                return@throttleClick
            }
            BottomSheetSelectExamSubject.newInstance().run {
                setList(examProjectList)
                // Replaces the filter with the confirmed ids and reloads with them.
                onConfirm = { text, ids ->
                    binding.tvSelectSubject.text = text
                    subjectIdList.clear()
                    subjectIdList.addAll(ids)
                    loadData()
                }
                show(supportFragmentManager, "subject")
            }
        }
    }

    override fun loadData() {
        viewModel.loadData(subjectIdList)
        // Subjects are requested on every reload until a non-empty list has arrived, so a failed
        // subject load is retried on the next reload.
        if (examProjectList.isEmpty()) {
            viewModel.loadSubject()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, CollectedExamActivity::class.java)
            context.startActivity(starter)
        }
    }
}
