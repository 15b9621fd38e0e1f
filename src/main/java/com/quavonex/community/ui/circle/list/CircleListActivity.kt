/*
 * Shows the circle list one page at a time and opens a circle's detail screen when a row is
 * tapped. onCreate creates the adapter first, then starts observing, then requests page 1. This
 * order means the observer's adapter calls always find an initialised adapter. The pageIndex field
 * links the load-more listener to the observer: the listener raises it before each request, and
 * the observer reads it to choose between replacing and appending rows.
 */
package com.quavonex.community.ui.circle.list

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.quavonex.community.BaseActivity
import com.quavonex.community.databinding.ActivityCircleListBinding
import com.quavonex.community.ui.circle.detail.CircleDetailActivity

class CircleListActivity : BaseActivity() {

    private lateinit var binding: ActivityCircleListBinding
    private lateinit var viewModel: CircleListViewModel
    private lateinit var adapter: CircleAdapter

    /**
     * 1-based page number, raised by one before each load-more request.
     */
    private var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        bindViewModel()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = CircleAdapter()
        binding.recyclerView.adapter = adapter
        // The loading view shows until the first page arrives, when the observer swaps in the
        // no-data view.
        adapter.setEmptyView(com.quavonex.community.R.layout.empty_view_loading_data)
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }
        adapter.setOnItemClickListener { _, _, i ->
            val item = adapter.getItem(i)
            CircleDetailActivity.start(context, item.id)
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[CircleListViewModel::class.java]

        viewModel.data.observe(this) {
            // Page 1 replaces the whole list. A later page that returns empty calls loadMoreEnd,
            // which ends paging. Because the view model also posts an empty list on failure, a
            // failed page 3 ends paging the same way.
            if (pageIndex == 1) {
                adapter.setEmptyView(com.quavonex.community.R.layout.empty_view_no_data)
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

    }

    /**
     * Sends the current pageIndex, which is 1 on the first call from onCreate.
     */
    override fun loadData() {
        viewModel.loadData(pageIndex)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CircleListActivity::class.java))
        }
    }
}
