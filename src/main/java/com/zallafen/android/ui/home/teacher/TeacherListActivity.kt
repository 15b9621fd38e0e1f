/*
 * Shows a paged teacher list for the app's current project category, 20 per request, with
 * pull-to-refresh and load-more. Both gestures only set pageIndex and call loadData, whose result
 * goes to showData. showData reads pageIndex to choose between replacing the list and appending to
 * it.
 */
package com.zallafen.android.ui.home.teacher

import android.os.Bundle

import com.quavonex.common.BaseActivity
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.zallafen.android.R
import com.zallafen.android.databinding.ActivityTeacherListBinding
import com.zallafen.android.network.Network
import com.zallafen.android.ui.ActivityJumpUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class TeacherListActivity : BaseActivity() {
    private lateinit var binding: ActivityTeacherListBinding
    private val list = ArrayList<TeacherItem>()
    /**
     * A 1-based page number that is reset to 1 on refresh and raised by one before each load-more
     * request.
     */
    private var pageIndex = 1
    private lateinit var adapter: TeacherAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeacherListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initRecyclerView()

        binding.ivBack.setOnClickListener { finish() }
        loadData()

        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }
    }

    /**
     * RecyclerView初始化
     */
    private fun initRecyclerView() {
        adapter = TeacherAdapter(list)
        binding.recyclerView.adapter = adapter

        // The loading layout serves as the empty view until the first page returns, when showData
        // swaps in the empty-list layout.
        adapter.setEmptyView(R.layout.dialog_loading)

        adapter.setOnItemClickListener { _, _, position ->
            if (!Utils.isValid(binding.recyclerView)) return@setOnItemClickListener
            ActivityJumpUtil.jumpToTeacherDetail(context, list[position].id)
        }
    }

    override fun loadData() {
        Network.getInstance().appApi.getTeacherList(App.getInstance().getProjectCategoryId(), pageIndex, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<TeacherItem>>() {
                override fun onSuccess(data: List<TeacherItem>?) {
                    showData(data)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    addDisposable(d)
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                    // A failure is passed on as null data, so a refresh still stops its spinner
                    // and empties the list, and a load-more ends paging.
                    showData(null)
                }
            })
    }

    private fun showData(data: List<TeacherItem>?) {
        // Page 1 is the first load or a refresh, so the list is replaced, even by nothing.
        if (pageIndex == 1) {
            binding.refreshLayout.finishRefresh()
            adapter.setEmptyView(R.layout.empty_view_catalogue_list)
            list.clear()
            if (data != null) {
                list.addAll(data)
            }
            adapter.setList(list)
        } else {
            if (data == null || data.isEmpty()) {
                // An empty or failed page ends paging, and false keeps the end footer visible.
                adapter.loadMoreModule.loadMoreEnd(false)
            } else {
                // The adapter holds this same list, so appending here adds the rows and the
                // adapter is told of the inserted range; loadMoreComplete only resets the footer.
                list.addAll(data)
                // The start index counts header rows plus the rows already present. For example,
                // one header, 20 old rows and 20 new rows gives 1 + 40 - 20 = 21, with a count of
                // 20.
                adapter.notifyItemRangeInserted(adapter.headerLayoutCount + list.size - data.size, data.size)
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
    }


}
