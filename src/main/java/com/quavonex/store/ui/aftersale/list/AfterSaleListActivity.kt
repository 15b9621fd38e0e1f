/*
 * Shows the user's after-sale orders as a paged list and opens the detail, shipping-info or
 * purchase-again screen from each row. loadData sends pageIndex to AfterSaleListViewModel, which
 * posts a pair of a has-next flag and that page's orders to data. The observer replaces the list
 * when pageIndex is 1 and appends otherwise, so pageIndex is the state that ties requests to
 * results. Pull-to-refresh and a RESULT_OK from the detail or shipping screen reset it to 1, and
 * load-more increments it.
 */
package com.quavonex.store.ui.aftersale.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.quavonex.store.BaseActivity
import com.quavonex.store.R
import com.quavonex.store.databinding.ActivityAfterSaleListBinding
import com.quavonex.store.ui.aftersale.delivery.SubmitExpressageInfoActivity
import com.quavonex.store.ui.aftersale.detail.AfterSaleOrderDetailActivity
import com.quavonex.store.ui.order.submit.PurchaseAgainActivity

class AfterSaleListActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AfterSaleListActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var viewModel: AfterSaleListViewModel
    private lateinit var binding: ActivityAfterSaleListBinding
    private lateinit var adapter: AfterSaleOrderAdapter
    /**
     * The page is 1-based, and the observer reads it when a result arrives, so it must still hold
     * the requested page. For example, after pages 1 and 2 are loaded it is 2, and a refresh sets
     * it to 1 so the next result replaces the list.
     */
    private var pageIndex: Int = 1

    /**
     * This is registered as a property because the Activity Result API requires registration
     * before the activity starts. A RESULT_OK from the detail screen reloads from the first page.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            pageIndex = 1
            loadData()
        }
    }

    /**
     * A RESULT_OK from the shipping-info screen likewise reloads from page 1 so the row's new
     * state shows.
     */
    private val expressageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            pageIndex = 1
            loadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAfterSaleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter must exist before bindViewModel installs an observer that writes to it, and
        // viewModel must be set before the first loadData call.
        initRecyclerView()
        bindViewModel()
        setListener()
        loadData()

        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
    }

    private fun initRecyclerView() {
        adapter = AfterSaleOrderAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.empty_view_no_data)
        // This requests the next page, which the observer then appends.
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            AfterSaleOrderDetailActivity.start(context, launcher, item.id, item.type)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)

            // These ids are the child views registered in the adapter's init. The purchase-again
            // branch uses no launcher, so returning from it does not reload the list.
            if (view.id == R.id.item_after_sale_order_delivered) {
                SubmitExpressageInfoActivity.start(context, expressageLauncher, item.id)
            }
            if (view.id == R.id.item_after_sale_order_purchase_again) {
                PurchaseAgainActivity.start(context, item.orderNo, item.isVirtual == 1)
            }
            if (view.id == R.id.item_after_sale_order_detail) {
                AfterSaleOrderDetailActivity.start(context, launcher, item.id, item.type)
            }

        }
    }

    private fun bindViewModel() {
        viewModel = getViewModel(AfterSaleListViewModel::class.java)
        observeMsg(viewModel.message)

        viewModel.data.observe(this) {
            if (pageIndex == 1) {
                binding.refreshLayout.finishRefresh()
                adapter.setList(it.second)
            } else {
                adapter.addData(it.second)
                adapter.loadMoreModule.loadMoreComplete()
            }
            // If there is no next page, loading more is stopped, even after a page-1 refresh.
            if (!it.first) {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
    }

    override fun loadData() {
        viewModel.loadData(pageIndex)
    }

}
