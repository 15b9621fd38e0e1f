/*
 * Shows a paged list of course series for the title and ids string passed in the launching intent.
 * The screen is opened through start. pageIndex holds the paging state: pull-to-refresh resets it
 * to 1, the adapter's load-more raises it by one, and each change calls loadData, which asks
 * AllCourseViewModel for that page. Results come back through the view model's LiveData, and the
 * observer reads pageIndex to decide whether to replace the list or append to it.
 */
package com.zallafen.android.ui.course.all

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider

import com.quavonex.common.BaseActivity
import com.quavonex.common.util.Utils
import com.zallafen.android.R
import com.zallafen.android.databinding.ActivityAllCourseBinding
import com.zallafen.android.ui.ActivityJumpUtil
import com.zallafen.android.ui.select.CourseSeriesAdapter

import kotlin.jvm.JvmStatic

class AllCourseActivity : BaseActivity() {
    private var pageIndex = 1

    private lateinit var binding: ActivityAllCourseBinding
    private lateinit var viewModel: AllCourseViewModel
    private lateinit var adapter: CourseSeriesAdapter
    private var ids: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title")
        ids = intent.getStringExtra("ids")
        binding = ActivityAllCourseBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = title
        initRecyclerView()
        setListener()
        // bindViewModel must run before loadData because viewModel is lateinit and loadData uses
        // it. initRecyclerView runs earlier because the observer uses adapter.
        bindViewModel()
        loadData()

        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
    }

    private fun initRecyclerView() {
        adapter = CourseSeriesAdapter()
        binding.recyclerView.adapter = adapter
        // The loading layout stays as the empty view until the first page arrives, when the
        // observer swaps in the no-course layout.
        adapter.setEmptyView(R.layout.dialog_loading)
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }
        adapter.setOnItemClickListener { _, _, position ->
            if (!Utils.isValid(binding.recyclerView)) return@setOnItemClickListener
            val item = adapter.getItem(position)
            // Course packs and single courses open different screens, both keyed by the item id.
            if (item.isCoursePack()) {
                ActivityJumpUtil.jumpToCoursePack(context, item.id, item.title)
            } else {
                ActivityJumpUtil.jumpToCourseDetail(context, item.id)
            }
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[AllCourseViewModel::class.java]
        viewModel.data.observe(this) {
            // A first-page result, from startup or refresh, replaces the whole list and ends the
            // refresh animation.
            if (pageIndex == 1) {
                adapter.setEmptyView(R.layout.empty_view_no_course)
                binding.refreshLayout.finishRefresh()
                adapter.setList(it)
            } else {
                // An empty later page ends load-more. Because the view model posts an empty list
                // on failure, a failed request ends load-more as well, and pageIndex keeps its
                // incremented value.
                if (it.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.addData(it)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    override fun loadData() {
        viewModel.loadData(ids, pageIndex)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, title: String?, ids: String?) {
            val starter = Intent(context, AllCourseActivity::class.java)
            starter.putExtra("title", title)
            starter.putExtra("ids", ids)
            context.startActivity(starter)
        }
    }
}
