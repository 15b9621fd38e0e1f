/*
 * Searches store goods page by page. The keyboard's search action or the cancel button resets
 * pageIndex to 1 and requests that page. Reaching the end of the list increments pageIndex and
 * requests the next page. Results come back through the goodsList LiveData, and the observer reads
 * the current pageIndex to decide whether to replace or append. pageIndex and searchKey must be
 * set before loadData runs, since loadData only forwards them.
 */
package com.quavonex.store.ui.goods.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo

import com.blankj.utilcode.util.KeyboardUtils
import com.quavonex.store.BaseActivity
import com.quavonex.store.R
import com.quavonex.store.databinding.ActivityStoreSearchBinding
import com.quavonex.store.ui.StoreGoodsAdapter
import com.quavonex.store.ui.goods.detail.GoodsDetailActivity

class StoreSearchActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, StoreSearchActivity::class.java))
        }
    }

    private lateinit var binding: ActivityStoreSearchBinding
    private lateinit var viewModel: StoreSearchViewModel

    private lateinit var adapter: StoreGoodsAdapter

    private var pageIndex = 1
    private var searchKey = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initRecyclerView()
        bindViewModel()
        setListener()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = StoreGoodsAdapter()
        binding.recyclerView.adapter = adapter
        // A loading placeholder is shown until the first page arrives, and is then swapped for the
        // no-data view.
        adapter.setEmptyView(R.layout.empty_view_loading_data)

        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page number is incremented before the request, so the observer sees the page
            // being loaded.
            pageIndex++
            loadData()
        }

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            GoodsDetailActivity.start(context, item.id, item.virtualTag)
        }
    }

    private fun bindViewModel() {
        viewModel = getViewModel(StoreSearchViewModel::class.java)

        observeMsg(viewModel.message)

        observe(viewModel.goodsList) { list ->
            if (pageIndex == 1) {
                adapter.setEmptyView(R.layout.empty_view_no_data)
                adapter.setList(list)
            } else {
                if (list.isEmpty()) {
                    // For example, if page 3 returns no items, load-more is marked as ended.
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.addData(list)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                KeyboardUtils.hideSoftInput(v)
                // Returning true consumes the search action. Other editor actions return false and
                // keep their default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.tvCancel.setOnClickListener {
            // Clearing the text alone triggers nothing, so the key and page are reset here before
            // reloading.
            binding.etInput.setText("")

            searchKey = ""
            pageIndex = 1
            loadData()
        }
    }

    override fun loadData() {
        viewModel.loadGoodsList(pageIndex, searchKey)
    }

    private fun search() {
        pageIndex = 1
        // The key is used exactly as typed, spaces included.
        searchKey = binding.etInput.text.toString()

        loadData()
    }

}
