/*
 * Shows a paged list of claimable coupons, lets the user claim one from its button, and opens a
 * detail screen when a row is tapped. pageIndex is the shared cursor: pull-to-refresh resets it to
 * 1, load-more increments it, and loadData asks the view model for that page. The data observer
 * then reads the same pageIndex to decide whether to replace the rows or append to them. A
 * successful claim posts an app event and marks the matching row in place instead of reloading.
 */
package com.quavonex.store.ui.coupon.center

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quavonex.common.util.EventUtils
import com.quavonex.store.BaseActivity
import com.quavonex.store.R
import com.quavonex.store.databinding.ActivityStoreCouponCenterBinding
import com.quavonex.store.ui.coupon.detail.CouponDetailActivity

class CouponCenterActivity : BaseActivity() {
    private lateinit var binding: ActivityStoreCouponCenterBinding
    private lateinit var viewModel: CouponCenterViewModel
    private lateinit var adapter: CouponCenterAdapter
    /**
     * Starts at 1; the data observer treats 1 as a first page and any other value as an appended
     * one.
     */
    private var pageIndex = 1

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context
                    , CouponCenterActivity::class.java
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreCouponCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Order matters: the observers in bindViewModel use the adapter, and loadData reads
        // viewModel, which is lateinit and would throw if read before bindViewModel.
        initRecyclerView()
        bindViewModel()
        setListener()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = CouponCenterAdapter()
        binding.recyclerView.let {
            it.adapter = adapter
            it.itemAnimator = null
        }
        // Shown until the first page arrives, then swapped for the no-coupon view.
        adapter.setEmptyView(R.layout.empty_view_loading_data)
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItem(position)
            viewModel.getCoupon(item.couponId)
        }
        adapter.setOnItemClickListener { _, _, position ->
            CouponDetailActivity.start(context, adapter.getItem(position))
        }
    }

    private fun bindViewModel() {
        viewModel = getViewModel(CouponCenterViewModel::class.java)
        observeMsg(viewModel.message)
        // The pair's first value acts as a more-pages flag and its second holds the page's
        // coupons.
        viewModel.data.observe(this) {
            if (pageIndex == 1) {
                adapter.setEmptyView(R.layout.empty_view_no_coupon)
                binding.refreshLayout.finishRefresh()
                adapter.setList(it.second)
            } else {
                adapter.addData(it.second)
                if (it.first) {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
            // A false flag ends load-more on any page, including the first.
            if (!it.first) {
                adapter.loadMoreModule.loadMoreEnd(false)
            }
        }

        viewModel.result.observe(this) {
            // Only success updates the UI; the returned id is matched against the loaded coupons,
            // and the row is skipped if no loaded coupon has that id.
            if (it.first) {
                showToast("领取成功")
                EventUtils.postEvent("EVENT_NEW_COUPON_GOTTEN")
                val item = adapter.data.firstOrNull { i -> i.couponId == it.second }
                item?.let {
                    item.status = 3
                    adapter.notifyItemChanged(adapter.getItemPosition(item))
                }
            }
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
    }

    override fun loadData() {
        viewModel.loadData(pageIndex)
    }
}
