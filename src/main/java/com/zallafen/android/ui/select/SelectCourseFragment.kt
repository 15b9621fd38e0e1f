/*
 * Drives a course screen with a dropdown filter where the user picks subjects (projects) from one
 * category at a time. The fragment hosts CourseListFragment and asks SelectCourseViewModel for the
 * category tree. It keeps two id sets: selectedIds holds the committed choice, and tempIds holds
 * the draft edited inside the popup until Confirm copies it back. Every commit writes the ids as
 * text such as "[3,7]" to FILTER_IDS and App.selectedProjectIds, then posts event_filter_course.
 * The first category delivery only restores the selection, and each later one, triggered by
 * tapping tvFilter, opens the popup.
 */
package com.zallafen.android.ui.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.quavonex.common.BaseFragment
import com.quavonex.common.app.App
import com.quavonex.common.util.BarUtils
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.quavonex.common.view.wheelview.CustomPopWindow
import com.zallafen.android.R
import com.zallafen.android.databinding.FragmentSelectCourseBinding
import com.zallafen.android.ui.home.project.ProjectListBean

class SelectCourseFragment : BaseFragment() {
    private lateinit var binding: FragmentSelectCourseBinding
    private lateinit var viewModel: SelectCourseViewModel
    private var popupWindow: CustomPopWindow? = null
    private val categoryList = arrayListOf<ProjectListBean>()
    private var projectCategoryId = -1
    /**
     * Committed project ids, used to build FILTER_IDS and to rebuild the popup's check marks each
     * time it opens.
     */
    private val selectedIds = hashSetOf<Int>()
    /**
     * Draft ids edited in the popup; reseeded from selectedIds on every open and copied back only
     * by Confirm.
     */
    private val tempIds = hashSetOf<Int>()
    /**
     * Category tapped in the popup; it becomes projectCategoryId only on Confirm.
     */
    private var tempCategoryId = -1
    /**
     * True until the first category list arrives, so the initial load restores state without
     * opening the popup.
     */
    private var autoLoad = true
    /**
     * Set by the change event when App's category differs from the one this fragment last applied,
     * and consumed in onResume.
     */
    private var projectChanged = false
    private var isFirst = true
    private val projectAdapter by lazy { ProjectAdapter() }
    private val categoryAdapter by lazy { CategoryAdapter() }

    companion object {
        /**
         * Committed ids as HashSet text with spaces removed, e.g. a set {3, 7} becomes "[3,7]".
         */
        var FILTER_IDS = ""//筛选的所属科目id

        @JvmStatic
        fun newInstance(): SelectCourseFragment {
            return SelectCourseFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectCourseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 修改状态栏颜色
        BarUtils.immersionBar(this, binding.topView2, true)
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, CourseListFragment.newInstance(4)).commit()
        bindViewModel()
        viewModel.loadCategory()
        // Refetches categories; autoLoad is already false by then, so the response opens the
        // popup.
        binding.tvFilter.setOnClickListener { viewModel.loadCategory() }
        EventUtils.subscribe(this, "EVENT_SELECTED_PROJECT_CHANGED", object : EventUtils.Callback<Any>() {
            override fun onEvent(data: Any) {
                projectChanged = projectCategoryId != App.getInstance().projectCategoryId
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The first resume refilters once, unless a category change is pending, in which case the
        // block below reloads instead, so only one event is posted.
        if (isFirst) {
            isFirst = false
            if (!projectChanged) {
                //筛选科目
                reload()
            }
        }
        if (projectChanged) {
            projectChanged = false
            //重置
            categoryList.forEach { bean ->
                bean.isSelected = bean.id == App.getInstance().projectCategoryId
                bean.list.forEach { s ->
                    s.isSelected = bean.id == App.getInstance().projectCategoryId
                }
            }
            selectedIds.clear()
            tempIds.clear()
            var item = categoryList.find { it.id == App.getInstance().projectCategoryId }
            if (item == null) {
                item = categoryList.firstOrNull()
            }
            item?.list?.forEach {
                selectedIds.add(it.id)
            }
            tempIds.addAll(selectedIds)
            FILTER_IDS = selectedIds.toString().replace(" ", "")
            App.getInstance().selectedProjectIds = FILTER_IDS
            //筛选科目
            reload()
            // Recorded after reloading so the next change event compares against this category.
            projectCategoryId = App.getInstance().projectCategoryId
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[SelectCourseViewModel::class.java]
        viewModel.categoryList.observe(viewLifecycleOwner) { list ->
            list?.let {
                categoryList.clear()
                categoryList.addAll(list)
                if (categoryList.isNotEmpty()) {
                    var item: ProjectListBean? =
                        if (App.getInstance().selectedProjectIds.length > 2) {
                            App.getInstance().selectedProjectIds.removeSurrounding("[", "]")
                                .split(",").forEach { id ->
                                    selectedIds.add(id.toInt())
                                }
                            // Picks the first category with a child whose id text occurs anywhere
                            // in the stored string.
                            categoryList.find { cate ->
                                cate.list.find { item ->
                                    App.getInstance().selectedProjectIds.contains(
                                        item.id.toString()
                                    )
                                } != null
                            }
                        } else {
                            null
                        }
                    // With no stored selection or no matching category, falls back to the App's
                    // category or the first one and selects all its children in both id sets.
                    if (item == null) {
                        selectedIds.clear()
                        item =
                            categoryList.find { cate -> cate.id == App.getInstance().projectCategoryId }
                                ?: categoryList.firstOrNull()
                        item?.let {
                            it.isSelected = true
                            it.list.forEach { child ->
                                selectedIds.add(child.id)
                                tempIds.add(child.id)
                                child.isSelected = true
                            }
                        }
                    } else {
                        item.isSelected = true
                    }
                    projectCategoryId = item?.id ?: -1
                }
                FILTER_IDS = selectedIds.toString().replace(" ", "")
                // Only the first delivery is consumed silently; later ones come from tvFilter
                // taps.
                if (autoLoad) {
                    autoLoad = false
                } else {
                    showPopupWindow()
                }
            }
        }
    }

    private fun showPopupWindow() {
        // Skips showing when the fragment is not resumed, e.g. when the category response arrives
        // while another screen is in front.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }
        if (popupWindow == null) {
            createPopupWindow()
        }
        // Rebuilds check marks from the committed set, so edits abandoned by dismissing the popup
        // are discarded; a category counts as selected when any of its children is.
        categoryList.forEach { bean ->
            bean.isSelected = false
            bean.list.forEach { s ->
                s.isSelected = s.id in selectedIds
                if (s.isSelected) {
                    bean.isSelected = true
                }
            }
        }
        tempIds.clear()
        tempIds.addAll(selectedIds)
        categoryAdapter.setList(categoryList)
        if (categoryList.isNotEmpty()) {
            // The project list shows the first selected category's children, or nothing when no
            // category is selected.
            categoryList.find { it.isSelected }.let {
                projectAdapter.setList(it?.list)
            }
        }
        binding.tvFilter.isSelected = true
        popupWindow?.showAsDropDown(binding.tvFilter)
    }

    private fun createPopupWindow() {
        val contentView =
            View.inflate(context, R.layout.popup_window_select_project, null)
        contentView.setOnClickListener {
            popupWindow?.dissmiss()
        }
        //分类列表
        val categoryRecyclerView =
            contentView.findViewById<RecyclerView>(R.id.categoryRecyclerView)
        categoryRecyclerView.adapter = categoryAdapter
        // Marks the category whose name equals the tapped one and records its id as the draft
        // category; clicks rejected by Utils.isValid with 200 are ignored.
        categoryAdapter.setOnItemClickListener { adapter, view, position ->
            if (!Utils.isValid(categoryRecyclerView, 200)) {
                return@setOnItemClickListener
            }
            val item = categoryAdapter.getItem(position)
            categoryAdapter.data.forEach { bean ->
                bean.isSelected = bean.name == item.name
                if (bean.isSelected) {
                    tempCategoryId = bean.id
                }
            }
            categoryAdapter.notifyDataSetChanged()
            projectAdapter.setList(item.list)
        }
        //项目列表
        val projectRecyclerView = contentView.findViewById<RecyclerView>(R.id.projectRecyclerView)
        projectRecyclerView.adapter = projectAdapter
        projectAdapter.setEmptyView(R.layout.empty_view_no_data)
        projectAdapter.setOnItemClickListener { adapter, view, position ->
            if (!Utils.isValid(projectRecyclerView, 200)) {
                return@setOnItemClickListener
            }
            val item = projectAdapter.getItem(position)
            item.isSelected = !item.isSelected
            // Selecting a project drops every project under unselected categories, so the draft
            // holds ids from one category only; e.g. with B highlighted, picking 7 in B after 3 in
            // A leaves tempIds = {7}.
            if (item.isSelected) {
                tempIds.add(item.id)
                //只能选择一种类型的科目
                categoryList.forEach { cate ->
                    if (!cate.isSelected) {
                        cate.list.forEach { p ->
                            p.isSelected = false
                            tempIds.remove(p.id)
                        }
                    }
                }
            } else {
                tempIds.remove(item.id)
            }
            projectAdapter.notifyDataSetChanged()
        }
        //提交
        val btnConfirm = contentView.findViewById<TextView>(R.id.btnConfirm)
        btnConfirm.setOnClickListener {
            // Confirm requires at least one project and otherwise keeps the popup open with a
            // toast.
            if (tempIds.isEmpty()) {
                ToastUtil.showShort("请选择一项科目")
                return@setOnClickListener
            }
            projectCategoryId = tempCategoryId
            selectedIds.clear()
            selectedIds.addAll(tempIds)
            FILTER_IDS = selectedIds.toString().replace(" ", "")
            App.getInstance().selectedProjectIds = FILTER_IDS
            //筛选科目
            reload()
            popupWindow?.dissmiss()
        }
        val contentView1 = requireActivity().findViewById<View>(android.R.id.content)
        val location = IntArray(2)
        binding.tvFilter.getLocationInWindow(location)
        // Popup height is the space below the filter button: content height minus button height
        // minus the button's y in the window, e.g. 2000 - 120 - 300 = 1580.
        val height = contentView1.height - binding.tvFilter.height - location[1]
        popupWindow = CustomPopWindow.PopupWindowBuilder(context)
            .setView(contentView).size(LinearLayout.LayoutParams.MATCH_PARENT, height)
            .setOnDissmissListener {
                // Clears the button highlight that showPopupWindow set.
                binding.tvFilter.isSelected = false
            }
            .create()
    }

    private fun reload() {
        // Notifies event_filter_course subscribers; the chosen ids are published in FILTER_IDS and
        // App.selectedProjectIds before each call.
        EventUtils.postEvent("event_filter_course")
    }
}
