/*
 * Shows the activity area screen, a list of activities loaded from the app API into
 * ActivityAdapter. Pull-to-refresh and the adapter's countdown-end event both call loadData, and
 * every response, success or failure, goes through showData. showData uses pageIndex to decide
 * whether to replace the list or append to it, and it shares the list instance with the adapter.
 */
package com.zallafen.android.ui.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import com.blankj.utilcode.util.SizeUtils
import com.quavonex.common.BaseActivity
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.quavonex.purchase.ui.DefaultItemDecoration
import com.zallafen.android.R
import com.zallafen.android.databinding.ActivityActivityAreaBinding
import com.zallafen.android.network.Network

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class ActivityAreaActivity : BaseActivity() {
    private lateinit var binding: ActivityActivityAreaBinding

    /**
     * Passed to the adapter at construction and refilled in place by showData.
     */
    private val list = ArrayList<ActivityItem>()
    private lateinit var adapter : ActivityAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActivityAreaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initRecyclerView()
        binding.ivBack.setOnClickListener { finish() }
        loadData()
        // Resetting pageIndex first makes showData replace the contents rather than append to
        // them.
        binding.refreshLayout.setOnRefreshListener { pageIndex = 1;loadData() }
        EventUtils.subscribe(this, "event_update_activity_list", object : EventUtils.Callback<Any>() {
            override fun onEvent(data: Any) {
                loadData()
            }
        })
    }

    private fun initRecyclerView() {
        binding.recyclerView.addItemDecoration(DefaultItemDecoration(Color.parseColor("#F8F9FA"),0,SizeUtils.dp2px(8f)))
        adapter = ActivityAdapter(list)
        binding.recyclerView.adapter = adapter
        // The loading layout stays as the empty view until the first response swaps in the
        // empty-catalogue layout.
        adapter.setEmptyView(R.layout.dialog_loading)
        adapter.setOnItemClickListener { _, _, _ -> if (!Utils.isValid(binding.recyclerView)) return@setOnItemClickListener }
    }

    private var pageIndex = 1
    /**
     * The request carries no page argument, and its callbacks run on the main thread, where the
     * views are touched.
     */
    override fun loadData() {
        Network.getInstance().appApi.activityList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<ActivityItem>?>() {
                override fun onSuccess(data: List<ActivityItem>?) {
                    showData(data)
                }

                override fun onFail(msg: String) {
                    // A failure is shown as an empty result before the message is toasted.
                    showData(null)
                    ToastUtil.showShort(msg)
                }
            })
    }

    private fun showData(data: List<ActivityItem>?) {
        // Page 1 stops the refresh spinner and replaces the contents, so a failed reload leaves an
        // empty list.
        if (pageIndex == 1) {
            binding.refreshLayout.finishRefresh()
            adapter.setEmptyView(R.layout.empty_view_catalogue_list)
            list.clear()
            if (data != null) {
                list.addAll(data)
            }
            adapter.setList(list)
        } else {
            // Later pages end load-more on an empty batch; otherwise they append the batch and
            // mark loading complete.
            if (data.isNullOrEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                list.addAll(data)
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    companion object{
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context,ActivityAreaActivity::class.java))
        }
    }
}
