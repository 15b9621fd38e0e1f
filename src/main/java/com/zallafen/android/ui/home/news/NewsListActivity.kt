/*
 * Shows a paged news list and opens a detail screen for the tapped item. onCreate builds the
 * recycler view and requests page 1, and each load-more callback bumps pageIndex and loads again.
 * Results reach showData on the main thread, which edits the list it shares with NewsAdapter in
 * place.
 */
package com.zallafen.android.ui.home.news

import android.os.Bundle
import com.quavonex.common.BaseActivity
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.zallafen.android.R
import com.zallafen.android.databinding.ActivityNewsListBinding
import com.zallafen.android.network.Network
import com.zallafen.android.ui.ActivityJumpUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NewsListActivity : BaseActivity() {
    private lateinit var binding: ActivityNewsListBinding
    /**
     * Backing list handed to NewsAdapter. Page 1 replaces its contents and later pages append to
     * it.
     */
    private val list = mutableListOf<NewsItem>()
    private lateinit var adapter: NewsAdapter
    /**
     * Page number sent to the API, starting at 1. showData uses it to choose between replacing and
     * appending.
     */
    private var pageIndex = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        binding.ivBack.setOnClickListener {
            finish()
        }
        loadData()
    }

    private fun initRecyclerView() {
        adapter = NewsAdapter(list)
        binding.recyclerView.adapter = adapter
        // The loading layout serves as the empty view until the first response, when showData
        // swaps in the catalogue empty layout.
        adapter.setEmptyView(R.layout.dialog_loading)
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }
        adapter.setOnItemClickListener { adapter1, _, position ->
            if (!Utils.isValid(binding.recyclerView)) {
                return@setOnItemClickListener
            }
            ActivityJumpUtil.jumpToNewsDetail(context, list[position].id)
        }
    }

    override fun loadData() {
        Network.getInstance().getAppApi().getNewsList(
            App.getInstance().getProjectCategoryId(), pageIndex, 20
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<NewsList>() {
                override fun onSuccess(data: NewsList?) {
                    showData(data?.list)
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                    // A failure is handled as an empty result: on page 1 the list is cleared, and
                    // on later pages load more is ended.
                    showData(null)
                }
            })
    }


    private fun showData(data: MutableList<NewsItem>?) {
        if (pageIndex == 1) {
            adapter.setEmptyView(R.layout.empty_view_catalogue_list)
            list.clear()
            if (data != null) {
                list.addAll(data)
            }
            adapter.setList(list)
        } else {
            if (data == null || data.isEmpty()) {
                adapter.loadMoreModule.loadMoreEnd(false)
            } else {
                // Items are added to the shared list directly, and the adapter is told of the
                // inserted range without another setList.
                list.addAll(data)
                // The insert starts after any header rows and the old items. With no header, 20
                // old items and 20 new ones, list.size is 40, so the insert covers 20 items from
                // position 20.
                adapter.notifyItemRangeInserted(adapter.headerLayoutCount + list.size - data.size, data.size)
                adapter.loadMoreModule.loadMoreComplete()
            }
        }

    }
}


fun String.formatDate(): String {
    // Strings shorter than ten characters come back unchanged. Longer ones keep characters 0 to 9,
    // so a 19-character value shrinks to 10.
    if (this.length < 10) {
        return this
    }
    return this.substring(0, 10)
}
