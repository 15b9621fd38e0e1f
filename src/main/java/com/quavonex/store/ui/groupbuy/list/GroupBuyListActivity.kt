/*
 * Shows a paged, pull-to-refresh list of group buys for one campaign id and opens a group's detail
 * screen when its join button is tapped. Refresh, load-more and the data observer all share
 * pageIndex. Refresh sets it to 1, load-more increments it, and the observer uses it to decide
 * whether to replace or append the list. onCreate builds the adapter and registers the observer
 * before the first loadData, so the first page always has somewhere to land.
 */
package com.quavonex.store.ui.groupbuy.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quavonex.store.BaseActivity
import com.quavonex.store.R
import com.quavonex.store.databinding.ActivityGroupBuyListBinding
import com.quavonex.store.ui.groupbuy.detail.StoreGroupBuyDetailActivity

/**
 * 更多拼团
 */
class GroupBuyListActivity : BaseActivity() {
    companion object {
        fun start(context: Context, campaignId: Int) {
            val intent = Intent(context, GroupBuyListActivity::class.java)
            intent.putExtra("campaign_id", campaignId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityGroupBuyListBinding
    private lateinit var viewModel: GroupBuyListViewModel

    private lateinit var adapter: GroupListAdapter

    private var campaignId = 0
    /**
     * One-based. A value of 1 means the next result replaces the list instead of being appended to
     * it.
     */
    private var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        campaignId = intent.getIntExtra("campaign_id", 0)
        binding = ActivityGroupBuyListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initRecyclerView()
        bindViewModel()
        setListener()

        // The loading indicator is only hidden in the data observer, after a page arrives.
        showLoading()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = GroupListAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.empty_view_no_data)
        // The page number is incremented before the request, so after page 1 has loaded, reaching
        // the end of the list requests page 2.
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }
        // This fires only for child views registered in GroupListAdapter's init, and it opens the
        // detail screen with the tapped item's id.
        adapter.setOnItemChildClickListener { _, _, position ->
            StoreGroupBuyDetailActivity.start(context, null, adapter.getItem(position).id)
        }
    }

    private fun bindViewModel() {
        viewModel = getViewModel(GroupBuyListViewModel::class.java)

        observeMsg(viewModel.message)

        viewModel.data.observe(this) {
            // Page 1 comes from the first load or from pull-to-refresh, so the refresh animation
            // is stopped and the list is replaced. Later pages are appended instead.
            if (pageIndex == 1) {
                binding.refreshLayout.finishRefresh()
                adapter.setList(it.second)
            } else {
                adapter.addData(it.second)
                if (it.first) {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }

            // When hasNext is false the adapter stops offering more pages, and this also applies
            // to page 1. For example, a one-page campaign ends paging straight away, and so does a
            // failed request, which arrives as false with an empty list.
            if (!it.first) {
                adapter.loadMoreModule.loadMoreEnd()
            }
            hideLoading()
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
    }

    /**
     * The result is not returned here; it arrives through the viewModel.data observer.
     */
    override fun loadData() {
        viewModel.loadData(campaignId, pageIndex)
    }
}
