/*
 * Shows a paged list of circles and returns the tapped one to the caller's launcher. pageIndex
 * starts at 1, and each load-more request increments it before loadData asks the view model for
 * that page. The observer treats page 1 as a fresh list and later pages as results to append. It
 * ends load-more when a later page comes back empty. Tapping a row sets RESULT_OK with the
 * circle's id and name, then finishes.
 */
package com.quavonex.community.ui.publish

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import com.quavonex.community.BaseActivity
import com.quavonex.community.R
import com.quavonex.community.databinding.ActivityCircleListBinding
import com.quavonex.community.ui.circle.list.CircleAdapter

/**
 * Lists the circles a post can be published in; the chosen one goes back as circle_id and
 * circle_name.
 */
class SelectCircleActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(Intent(context, SelectCircleActivity::class.java))
        }
    }

    private lateinit var binding: ActivityCircleListBinding
    private lateinit var viewModel: SelectCircleViewModel
    private lateinit var adapter: CircleAdapter
    private var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = CircleAdapter()
        binding.recyclerView.adapter = adapter
        // The loading view stays up until the first page arrives. It is then swapped for the
        // no-data view, which the adapter shows only if that list is empty.
        adapter.setEmptyView(R.layout.empty_view_loading_data)
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }
        adapter.setOnItemClickListener { _, _, i ->
            val item = adapter.getItem(i)
            setResult(Activity.RESULT_OK, Intent().putExtra("circle_id", item.id).putExtra("circle_name", item.name))
            finish()
        }
        viewModel = ViewModelProvider(this)[SelectCircleViewModel::class.java]
        viewModel.data.observe(this) {
            // For example, after two load-mores pageIndex is 3, so the data is appended; an empty
            // page 3 ends paging.
            if (pageIndex == 1) {
                adapter.setEmptyView(R.layout.empty_view_no_data)
                adapter.setList(it)
            } else if (it.isEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.addData(it)
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        loadData()
    }

    override fun loadData() {
        viewModel.loadData("", pageIndex)
    }
}
