/*
 * Shows the campaign group list as a full activity. start puts the campaign id in the intent, and
 * onCreate reads it, builds the adapter and loads page 1. pageIndex follows the same rules as in
 * the dialog: load-more raises it, a failed later page lowers it, and an OK result from the detail
 * screen resets it to 1. Every response, success or failure, ends with hideLoading.
 */
package com.quavonex.groupbuy.ui.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.quavonex.common.BaseActivity
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.ToastUtil
import com.quavonex.groupbuy.databinding.ActivityGroupListBinding
import com.quavonex.groupbuy.network.Network
import com.quavonex.groupbuy.network.model.GroupBuyListResult
import com.quavonex.groupbuy.ui.detail.GroupBuyDetailActivity
import com.quavonex.purchase.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GroupListActivity : BaseActivity() {

    companion object {
        fun start(context: Context, campaignId: Int) {
            val intent = Intent(context, GroupListActivity::class.java)
            intent.putExtra("campaign_id", campaignId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityGroupListBinding

    private var campaignId = 0

    private var pageIndex = 1

    private lateinit var adapter: GroupListAdapter

    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            pageIndex = 1
            loadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when the extra is missing.
        campaignId = intent.getIntExtra("campaign_id", 0)

        binding = ActivityGroupListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init adapter

        initRecyclerView()

        loadData()


        // Taps that reach the root view, rather than being handled by a child, close the screen,
        // as the close icon does.
        binding.root.setOnClickListener {
            finish()
        }
        binding.ivClose.setOnClickListener {
            finish()
        }
    }

    private fun initRecyclerView() {
        adapter = GroupListAdapter()

        binding.recyclerView.adapter = adapter

        // This layout id resolves through the imported purchase R, while the no-data layout below
        // is named through the groupbuy R explicitly.
        adapter.setEmptyView(R.layout.empty_view_loading_data)

        // pullToLoadMore
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page number is raised before the request and lowered again if it fails.
            pageIndex += 1
            loadData()
        }

        // item child
        adapter.setOnItemChildClickListener { _, _, i ->
            GroupBuyDetailActivity.start(context, launcher, null, adapter.getItem(i).id)
        }
    }

    /**
     * Overrides the base activity's loadData. It requests 20 items of page pageIndex off the main
     * thread and applies them on it.
     */
    override fun loadData() {

        Network.groupBuyApi
            .getCourseGroupList(campaignId, pageIndex, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<GroupBuyListResult>() {
                override fun onSuccess(data: GroupBuyListResult?) {
                    if (pageIndex == 1) {
                        adapter.setEmptyView(com.quavonex.groupbuy.R.layout.empty_view_no_data)
                        adapter.setList(data?.list)
                        // A first page under 20 items ends paging at once. For example, with 7
                        // items page 2 is never requested.
                        if (adapter.data.size < 20) {
                            adapter.loadMoreModule.loadMoreEnd(true)
                        }
                    } else {
                        if (data?.list.isNullOrEmpty()) {
                            // Here loadMoreEnd is called without the true argument used for the
                            // short first page.
                            adapter.loadMoreModule.loadMoreEnd()
                        } else {
                            adapter.addData(data?.list ?: mutableListOf())
                            adapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                    hideLoading()
                }

                override fun onFail(msg: String) {
                    // Only pages above 1 are rolled back, so pageIndex stays at 1 after a failed
                    // first load.
                    if (pageIndex > 1) {
                        pageIndex -= 1
                        adapter.loadMoreModule.loadMoreFail()
                    }
                    ToastUtil.showShort(msg)
                    hideLoading()
                }
            })
    }

}
