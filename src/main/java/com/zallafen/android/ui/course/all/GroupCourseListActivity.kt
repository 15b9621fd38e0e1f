/*
 * Shows a list of group courses that the user can filter by major and mark as collected. onCreate
 * reads the title, sets up the list, observes the view model's LiveData and then calls loadData.
 * Changes to collect state come back two ways: the detail screen's result through launcher, and
 * the view model's collectResult. Both update the matching row in place instead of reloading the
 * list. The filter popup is built once, on the first tap after categories arrive, and its confirm
 * callback stores majorIds and reloads.
 */
package com.zallafen.android.ui.course.all

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.BaseActivity
import com.zallafen.android.R
import com.zallafen.android.databinding.ActivityGroupCourseListBinding
import com.zallafen.android.ui.ActivityJumpUtil
import com.zallafen.android.ui.SelectMajorPopWindow
import com.zallafen.android.ui.home.project.ProjectListBean

/**
 * 拼团课程列表页
 */
class GroupCourseListActivity : BaseActivity() {
    private lateinit var binding: ActivityGroupCourseListBinding
    private lateinit var adapter: Adapter
    private lateinit var viewModel: GroupCourseListViewModel
    private var popupWindow: SelectMajorPopWindow? = null
    private var title = "拼团"
    private val categoryList = ArrayList<ProjectListBean>()
    /**
     * Registered as a field so it exists before the activity starts. A RESULT_OK carrying a
     * course_id above 0 sets that row's collectStatus to collect_state, which is 0 when missing.
     * An id not present in the list is ignored.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val courseId = it.data?.getIntExtra("course_id", 0) ?: 0
            val collectState = it.data?.getIntExtra("collect_state", 0) ?: 0
            if (courseId > 0) {
                val collection = adapter.data.firstOrNull { t -> t.courseId == courseId }
                if (collection != null) {
                    collection.collectStatus = collectState
                    adapter.notifyItemChanged(adapter.getItemPosition(collection))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the intent's title is already in place while the base
        // class runs. Without the extra, the default is kept.
        title = intent.getStringExtra("title") ?: title
        super.onCreate(savedInstanceState)
        binding = ActivityGroupCourseListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle(title)
        initRecyclerView()
        bindViewModel()
        setListener()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = Adapter()
        binding.recyclerView.adapter = adapter
        // With no item animator, notifyItemChanged redraws a row without a change animation.
        binding.recyclerView.itemAnimator = null
        // The loading layout stays until the first data emission swaps in the no-course layout.
        adapter.setEmptyView(R.layout.empty_view_loading_data)
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            ActivityJumpUtil.jumpToCourseDetailForResult(context, launcher, data.courseId)
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            val data = adapter.getItem(position)
            // Toggles the state: a collected item requests 0 and any other requests 1. The row
            // changes only when collectResult reports success.
            val stateToBe = if (!data.collected) 1 else 0
            viewModel.collect(data.courseId, stateToBe)
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[GroupCourseListViewModel::class.java]
        viewModel.message.observe(this) {
            showToast(it)
        }
        viewModel.data.observe(this) {
            adapter.setEmptyView(R.layout.empty_view_no_course)
            adapter.setList(it)
        }
        // The filter becomes visible once categories are non-empty and is never hidden again here.
        viewModel.getCategoryList().observe(this) {
            categoryList.clear()
            categoryList.addAll(it)
            if (categoryList.isNotEmpty()) {
                binding.tvFilter.visibility = View.VISIBLE
            }
        }
        viewModel.collectResult.observe(this) { pair ->
            if (pair.first) {
                val collection = adapter.data.firstOrNull { it.courseId == pair.second.first }
                if (collection != null) {
                    collection.collectStatus = pair.second.second
                    adapter.notifyItemChanged(adapter.getItemPosition(collection))
                }
            }
        }
    }

    private fun View.throttleFirstClick(click: () -> Unit) = throttleFirstClick(this, OnClick { click() })

    private fun setListener() {
        binding.tvFilter.throttleFirstClick {
            // Taps before any categories have arrived do nothing.
            if (categoryList.isEmpty()) {
                return@throttleFirstClick
            }
            if (popupWindow == null) {
                val rootView = findViewById<View>(android.R.id.content)
                val loc = IntArray(2)
                binding.tvFilter.getLocationInWindow(loc)
                // For example, a 2000 px root and a 120 px filter give an offset of 1880.
                val yOffset = rootView.height - binding.tvFilter.height
                popupWindow = SelectMajorPopWindow(this, binding.tvFilter, yOffset).apply {
                    setData(categoryList)
                    onConfirm = {
                        majorIds = it
                        loadData()
                    }
                }
            }
            popupWindow?.showPopupWindow()
        }
    }

    /**
     * Categories are requested only while the list is empty, so a failed fetch, which posts an
     * empty list, is retried on the next load.
     */
    override fun loadData() {
        if (categoryList.isEmpty()) {
            viewModel.loadCategory()
        }
        viewModel.loadData(majorIds)
    }

    /**
     * Empty until the popup confirms a choice; it is passed as is to the course request.
     */
    var majorIds: String = ""

    companion object {
        @JvmStatic
        fun start(context: Context, title: String) {
            val intent = Intent(context, GroupCourseListActivity::class.java)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
