/*
 * Shows a paged list of courses under a title passed in the launching intent. pageIndex holds the
 * page to request: pull-to-refresh resets it to 1, load-more increments it, and either way
 * loadData asks LiveListViewModel for that page. The view model's LiveData observer replaces the
 * list for page 1 and appends for later pages. It stops load-more after the last page or a failed
 * request.
 */
package com.zallafen.android.ui.home.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.DebouncingUtils
import com.quavonex.common.BaseActivity
import com.zallafen.android.R
import com.zallafen.android.databinding.ActivityLiveListBinding
import com.zallafen.android.ui.ActivityJumpUtil
import com.zallafen.android.ui.course.list.CourseAdapter

/**
 * 直播列表页
 */
class LiveListActivity : BaseActivity() {

    /**
     * 1-based page number; the observer reads it to decide between replacing and appending.
     */
    private var pageIndex = 1
    private lateinit var viewModel: LiveListViewModel

    private lateinit var binding: ActivityLiveListBinding
    private lateinit var adapter: CourseAdapter

    companion object {

        fun start(context: Context, title: String) {
            val intent = Intent(context, LiveListActivity::class.java)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTitle.text = intent.getStringExtra("title") ?: ""
        initRecyclerView()
        // Must run before the first loadData, since loadData uses the lateinit viewModel.
        bindViewModel()
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
        loadData()
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        adapter = CourseAdapter(mutableListOf())
        binding.recyclerView.adapter = adapter
        // The loading layout serves as the empty view until page 1 arrives, when the observer
        // swaps in the no-course view.
        adapter.setEmptyView(R.layout.dialog_loading)
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }
        // Taps are dropped when DebouncingUtils rejects them as too soon after a previous one.
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            if (!DebouncingUtils.isValid(binding.recyclerView)) {
                return@setOnItemClickListener
            }
            val course = adapter.getItem(i)
            // Course packages open their own page with the title; other courses open the detail
            // page.
            if (course.isCoursePackage) {  //是专题
                ActivityJumpUtil.jumpToCoursePack(context, course.id, course.title)
            } else {
                ActivityJumpUtil.jumpToCourseDetail(context, course.id)
            }
        }
    }

    /**
     * 绑定viewModel的数据，收到数据同步给adapter
     */
    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(LiveListViewModel::class.java)
        viewModel.data.observe(this) { result ->
            if (pageIndex == 1) {
                // Page 1 replaces the whole list, so a null result clears it and shows the
                // no-course view.
                adapter.setEmptyView(R.layout.empty_view_no_course)
                binding.refreshLayout.finishRefresh()
                adapter.setList(result?.list)
            } else {
                // A later page is appended only if it has items.
                if (result != null && result.list.isNotEmpty()) {
                    adapter.addData(result.list)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }

            // Page 5 of 5, or null after a failure, ends load-more for good.
            if (null == result || !result.hasNext) {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    override fun loadData() {
        viewModel.loadData(pageIndex)
    }
}
