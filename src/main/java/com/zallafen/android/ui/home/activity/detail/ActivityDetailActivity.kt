/*
 * Shows an activity's cover image and its list of items for one chosen project (job). On create it
 * reads the id and cover URL from the intent, then asks the view model for the project list. When
 * that list arrives, the first project is marked selected and its items are requested; the item
 * observer then hides loading and fills the list. Tapping the project label opens a drop-down of
 * projects that is built once and reused, and picking one reloads items for its jobId. Tapping an
 * enabled item's price opens a purchase sheet, and a successful purchase result reloads the items
 * for the selected project.
 */
package com.zallafen.android.ui.home.activity.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.quavonex.common.BaseActivity
import com.quavonex.common.network.model.ExamCategory
import com.quavonex.common.util.Utils
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.common.view.wheelview.CustomPopWindow
import com.quavonex.purchase.ui.settlement.CourseSettlementNewActivity
import com.zallafen.android.R
import com.zallafen.android.databinding.ActivityActivityDetailBinding
import com.zallafen.android.ui.ActivityJumpUtil

class ActivityDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityActivityDetailBinding
    private lateinit var viewModel: ActivityDetailViewModel
    private lateinit var adapter: MajorActivityAdapter
    /**
     * Local copy of the latest project list from the view model; while it is empty, tapping the
     * project label does nothing.
     */
    private val projectList = ArrayList<ExamCategory>()
    /**
     * Created on the first drop-down showing and reused after that.
     */
    private var popupWindow: CustomPopWindow? = null
    /**
     * Stays 0 when the launching intent has no activity_id extra.
     */
    private var activityId = 0
    private var coverUrl = ""
    /**
     * Shared by every showing of the drop-down, so selection flags set on its items carry over
     * between openings.
     */
    private val projectAdapter = ProjectAdapter()

    companion object {
        private const val REQUEST_CODE_PURCHASE = 78787

        @JvmStatic
        fun start(context: Context, activityId: Int, coverUrl: String) {
            context.startActivity(Intent(context, ActivityDetailActivity::class.java).apply {
                putExtra("activity_id", activityId)
                putExtra("cover_url", coverUrl)
            })
        }
    }

    /**
     * Observers and listeners are set up before loadData, so they are registered before any result
     * is posted. Loading stays visible until items arrive or the project list comes back empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activityId = intent.getIntExtra("activity_id", 0)
        coverUrl = intent.getStringExtra("cover_url") ?: ""
        super.onCreate(savedInstanceState)
        binding = ActivityActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        GlideManager.showBannerImage(context, coverUrl, binding.ivCover)
        initRecyclerView()
        bindViewModel()
        setListener()
        showLoading()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = MajorActivityAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        adapter.setEmptyView(R.layout.empty_view_no_course)
        // Child clicks are ignored while Utils.isValid rejects the recycler view. The expand
        // toggle flips the item's flag and redraws only that row.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (!Utils.isValid(binding.recyclerView)) return@setOnItemChildClickListener
            val item = adapter.getItem(position)
            if (view.id == R.id.item_expand_or_collapse) {
                item.isExpand = !item.isExpand
                adapter.notifyItemChanged(position)
            }
            if (view.id == R.id.priceLayout) {
                // Disabled items never open the purchase sheet.
                if (!item.isEnable) return@setOnItemChildClickListener
                val purchase = BottomSheetPurchase.newInstance()
                purchase.data = item
                purchase.onConfirm = {
                    if (it.isEmpty()) {
                        ActivityJumpUtil.jumpToCourseSettlement(
                            purchase.activity, item.id, 7, 0,
                            REQUEST_CODE_PURCHASE
                        )
                    } else {
                        CourseSettlementNewActivity.cartSettlement(
                            this@ActivityDetailActivity, it,
                            REQUEST_CODE_PURCHASE
                        )
                    }
                }
                purchase.show(supportFragmentManager, "purchase")
            }
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(ActivityDetailViewModel::class.java)
        // Each new project list replaces the local copy. The first entry is marked selected and
        // shown, and its jobId (0 if null) drives the item request. An empty list has nothing to
        // load, so loading is hidden here rather than by the item observer.
        viewModel.projectList.observe(this) {
            projectList.clear()
            projectList.addAll(it)
            if (it.isNotEmpty()) {
                it.first().isSelected = true
                binding.tvProject.text = it.first().jobName ?: ""
                viewModel.loadData(it.first().jobId ?: 0, activityId)
            } else {
                hideLoading()
            }
        }
        // Every item result ends loading, including the empty list posted on failure.
        viewModel.list.observe(this) {
            hideLoading()
            adapter.setList(it)
        }
    }

    private fun setListener() {
        binding.tvProject.setOnClickListener {
            if (projectList.isEmpty()) return@setOnClickListener
            showPopupWindow()
        }
    }

    override fun loadData() {
        //先拿到岗位数据
        viewModel.loadProject()
    }

    private fun showPopupWindow() {
        if (popupWindow == null) {
            createPopupWindow()
        }
        // The adapter is refilled on each showing so it reflects the newest project list.
        // tvProject stays selected while the drop-down is open, until the dismiss listener clears
        // it.
        projectAdapter.setList(projectList)
        binding.tvProject.isSelected = true
        popupWindow?.showAsDropDown(binding.tvProject)
    }

    private fun createPopupWindow() {
        val contentView = View.inflate(context, R.layout.popup_window_select_activity_project, null)
        // Clicks on the content area that no child view handles dismiss the popup.
        contentView.setOnClickListener {
            popupWindow?.dissmiss()
        }
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.itemAnimator = null
        recyclerView.adapter = projectAdapter
        // Selecting a project clears the old selected flag, marks the tapped one and refreshes
        // both rows. The label update and the reload still run when the tapped project was already
        // selected.
        projectAdapter.setOnItemClickListener { _, _, position ->
            val item = projectAdapter.getItem(position)
            if (!item.isSelected) {
                projectAdapter.data
                    .firstOrNull { it.isSelected }
                    ?.let {
                        it.isSelected = false
                        projectAdapter.notifyItemChanged(projectAdapter.getItemPosition(it))
                    }
                item.isSelected = true
                projectAdapter.notifyItemChanged(position)
            }
            binding.tvProject.text = item.jobName ?: ""
            viewModel.loadData(item.jobId ?: 0, activityId)
            popupWindow?.dissmiss()
        }
        // The height is the space from the bottom of tvProject to the bottom of the window. For
        // example, a decor height of 2000, a label top at 300 and a label height of 100 give 1600.
        // It is measured once at creation, so later layout changes do not resize the popup.
        val location = IntArray(2)
        binding.tvProject.getLocationInWindow(location)
        val top = window.decorView.height - location[1] - binding.tvProject.height
        popupWindow = CustomPopWindow.PopupWindowBuilder(context)
            .setView(contentView)
            .size(-1, top)
            .setOnDissmissListener {
                binding.tvProject.isSelected = false
            }
            .create()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the purchase request triggers a reload, for the project
        // currently marked selected in the drop-down adapter.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_PURCHASE -> {
                    projectAdapter.data
                        .firstOrNull { it.isSelected }
                        ?.let {
                            viewModel.loadData(it.jobId ?: 0, activityId)
                        }
                }
            }
        }
    }
}
