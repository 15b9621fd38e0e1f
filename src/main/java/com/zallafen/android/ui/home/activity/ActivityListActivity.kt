/*
 * Shows a list of activity items fetched from the app API, and opens a course pack or a course
 * detail screen when an item is tapped. Data loads once on creation, again on pull-to-refresh, and
 * again when "event_update_activity_list" is posted. Every response or failure goes through
 * showData, which either replaces the shared list or appends to it, depending on pageIndex.
 */
package com.zallafen.android.ui.home.activity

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
import com.zallafen.android.databinding.ActivityActivityListBinding
import com.zallafen.android.network.Network
import com.zallafen.android.ui.ActivityJumpUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ActivityListActivity : BaseActivity() {

    private lateinit var binding: ActivityActivityListBinding

    private lateinit var adapter: ActivityAdapter

    /**
     * The adapter is built on this same list, so showData mutates it in place and the click
     * handler reads tapped items from it by position.
     */
    private val list: ArrayList<ActivityItem> = ArrayList()

    /**
     * A value of 1 makes showData replace the list instead of appending to it; pull-to-refresh
     * sets it back to 1.
     */
    private  var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        binding.ivBack.setOnClickListener {
            finish()
        }
        loadData()
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }

        // This reload leaves pageIndex as it is, so the current value still decides whether
        // results replace or append.
        EventUtils.subscribe(
            this,
            "event_update_activity_list",
            object : EventUtils.Callback<Any?>() {
                override fun onEvent(t: Any?) {
                    loadData()
                }
            })
    }

    private fun initRecyclerView() {
        val divider = DefaultItemDecoration(
            Color.parseColor("#F8F9FA"),
            0,
            SizeUtils.dp2px(8f)
        )
        binding.recyclerView.addItemDecoration(divider)
        adapter = ActivityAdapter(list)
        binding.recyclerView.adapter = adapter
        // The loading layout serves as the empty view until the first response arrives, when
        // showData swaps in the empty-list layout.
        adapter.setEmptyView(R.layout.dialog_loading)
        adapter.setOnItemClickListener { _, _, position ->
            if (!Utils.isValid(binding.recyclerView)) {
                return@setOnItemClickListener
            }
            val item = list[position]
            // Course packages also pass the title to the next screen, while course details receive
            // only the id.
            if (item.isCoursePackage) {
                ActivityJumpUtil.jumpToCoursePack(
                    context,
                    item.id,
                    item.title
                )
            } else {
                ActivityJumpUtil.jumpToCourseDetail(
                    context,
                    item.id
                )
            }
        }
    }

    override fun loadData() {
        Network.getInstance().appApi.activityList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<ActivityItem>?>() {
                override fun onSuccess(data: List<ActivityItem>?) {
                    showData(data)
                }

                override fun onFail(msg: String) {
                    // Passing null still stops the refresh spinner and, on page 1, clears the list
                    // so the empty view appears.
                    showData(null)
                    ToastUtil.showShort(msg)
                }
            })
    }

    private fun showData(data: List<ActivityItem>?) {
        if (pageIndex == 1) {
            binding.refreshLayout.finishRefresh()
            adapter.setEmptyView(R.layout.empty_view_catalogue_list)
            list.clear()
            if (data != null) {
                list.addAll(data)
            }
            adapter.setList(list)
        } else {
            //加载更多
            if (data.isNullOrEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                list.addAll(data)
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
    }
}
