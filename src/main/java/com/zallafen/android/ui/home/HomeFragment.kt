/*
 * Drives the home screen: it asks HomeViewModel for home content and fills a top banner, an
 * activity banner, a discount image, a grid of module shortcuts and a section list, and it lets
 * the user switch the current project category from a dropdown. loadData requests home data, and
 * it requests the project list only while the local copy is empty. The observers in bindViewModel
 * then fill the adapters and end the pull-to-refresh. The chosen project is shared state kept on
 * App (projectCategoryId and projectCategoryName), and every change to it updates the label and
 * reloads. The adapters and viewModel must exist before any observer or loadData runs.
 */
package com.zallafen.android.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavonex.common.BaseFragment
import com.quavonex.common.app.App
import com.quavonex.common.dialog.ConfirmExitDialog
import com.quavonex.common.network.model.ExamCategory
import com.quavonex.common.util.BarUtils
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.quavonex.common.view.wheelview.CustomPopWindow
import com.quavonex.examination.ui.ExamCenterActivity
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.R
import com.zallafen.android.databinding.HomeFragmentBinding
import com.zallafen.android.network.model.DiscountBanner
import com.zallafen.android.ui.ActivityJumpUtil
import com.zallafen.android.ui.course.all.GroupCourseListActivity
import com.zallafen.android.ui.home.activity.detail.ActivityDetailActivity
import com.zallafen.android.ui.home.activity.detail.ProjectAdapter
import com.zallafen.android.ui.home.activity.discount.DiscountSectionActivity
import com.zallafen.android.ui.study.webview.MyWebViewActivity
import com.youth.banner.indicator.RectangleIndicator

class HomeFragment : BaseFragment() {
    private lateinit var binding: HomeFragmentBinding
    private lateinit var adapter: HomeAdapter
    private lateinit var moduleAdapter: HomeModuleAdapter
    /**
     * Built lazily on the first tap on the project label and reused after that, together with
     * projectAdapter.
     */
    private var popupWindow: CustomPopWindow? = null
    private val projectAdapter = ProjectAdapter()
    /**
     * Local copy of the categories filled by the projectList observer; while it is empty, each
     * loadData also asks for projects again.
     */
    private val projectList = ArrayList<ExamCategory>()
    /**
     * Latest discount banner from the home data; the ivDiscount click reads it and does nothing
     * while it is null.
     */
    private var discountBanner: DiscountBanner? = null

    private lateinit var viewModel: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BarUtils.immersionBar(this, binding.topView1, true)
        binding.tvSelectProject.text = App.getInstance().projectCategoryName
        // Order matters: the init calls create the adapters the observers use, and bindViewModel
        // assigns viewModel before loadData and the refresh listener call it.
        initBanner()
        initActivityBanner()
        initRecyclerView()
        bindViewModel()
        setListener()
        loadData()
        binding.refreshLayout.setOnRefreshListener { loadData() }
        // Another screen can change the project through this event, so the label is re-read from
        // App and the data reloaded.
        EventUtils.subscribe(this, "event_update_home", object : EventUtils.Callback<Any>() {
            override fun onEvent(data: Any) {
                binding.tvSelectProject.text = App.getInstance().projectCategoryName
                loadData()
            }
        })
    }

    private fun initBanner() {
        // Starts empty; the data observer supplies the items through setDatas.
        val bannerImageAdapter = BannerImageAdapter(ArrayList())
        binding.banner.setAdapter(bannerImageAdapter).addBannerLifecycleObserver(this)
            .setIndicator(RectangleIndicator(context)).setOnBannerListener { data, position ->
                if (!Utils.isValid(binding.banner)) {
                    return@setOnBannerListener
                }
                val banner = bannerImageAdapter.getData(position)
                // Type 1 needs login before opening course detail. Type 2 opens the course pack
                // and, when webUrl is set, also starts the web view, so two screens open. Any
                // other type opens only webUrl, if there is one.
                when (banner.type) {
                    1 -> {
                        // 课程详情
                        if (!App.getInstance().isLogin) {
                            ActivityJumpUtil.jumpToLogin(context)
                        } else {
                            ActivityJumpUtil.jumpToCourseDetail(context, banner.businessId)
                        }
                    }
                    2 -> {
                        // 课程包
                        ActivityJumpUtil.jumpToCoursePack(context, banner.businessId, banner.name)
                        if (!banner.webUrl.isNullOrEmpty()) {
                            MyWebViewActivity.start(context, banner.webUrl, 0)
                        }
                    }
                    else -> {
                        // 跳转到第三方
                        if (!banner.webUrl.isNullOrEmpty()) {
                            MyWebViewActivity.start(context, banner.webUrl, 0)
                        }
                    }
                }
            }.start()
    }

    private fun initActivityBanner() {
        val adapter = ActivityBannerAdapter(ArrayList())
        binding.activityBanner.visibility = View.VISIBLE
        // Auto-scrolls every 5000 ms and uses its own adapter, separate from the top banner.
        binding.activityBanner.setAdapter(adapter).setLoopTime(5000.toLong())
            .addBannerLifecycleObserver(this)
            .setIndicator(RectangleIndicator(context)).setOnBannerListener { data, position ->
                if (!Utils.isValid(binding.activityBanner)) {
                    return@setOnBannerListener
                }
                val banner = adapter.getData(position)
                // A null item still opens the detail screen, with id 0.
                ActivityDetailActivity.start(
                    requireContext(),
                    banner?.id ?: 0, banner?.cover ?: ""
                )
            }.start()
    }

    private fun initRecyclerView() {
        moduleAdapter = HomeModuleAdapter()
        binding.moduleRecyclerView.adapter = moduleAdapter
        // Loading layout shown until the first data emission removes it.
        moduleAdapter.setEmptyView(R.layout.dialog_loading)
        moduleAdapter.setOnItemClickListener { adapter, view, position ->
            if (!Utils.isValid(binding.moduleRecyclerView)) {
                return@setOnItemClickListener
            }
            val item = moduleAdapter.getItem(position)
            // The mini-program check comes first, then web. In the last branch every flag is
            // tested on its own, so an item reporting several flags starts several screens.
            if (item.jumpToWXMiniProgram()) {
                if (TextUtils.isEmpty(item.link)) {
                    showToast("未设置小程序原始id")
                    return@setOnItemClickListener
                }
                val dialog = ConfirmExitDialog.newInstance(
                    "查看“${
                        item.text
                    }”将打开微信小程序，\n是否继续打开？"
                )
                // The mini program opens only after the user confirms; the dialog's own context is
                // used for the jump.
                dialog.setOnConfirm {
                    ActivityJumpUtil.jumpToWXMiniProgram(
                        dialog.requireContext(),
                        item.link
                    )
                }
                dialog.show(childFragmentManager, "tip")
            } else if (item.jumpToWeb()) {
                var link = item.link
                if (!link.startsWith("http://") && !link.startsWith("https://")) {
                    link = "http://$link"
                }
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            } else {
                if (item.jumpToCourseList()) {
                    ActivityJumpUtil.jumpToCourseList(context, item.text, item.ids)
                }
                if (item.jumpToGroupCourseList()) {
                    GroupCourseListActivity.start(requireContext(), item.text)
                }
                if (item.jumpToMyCourse()) {
                    ActivityJumpUtil.jumpToMyCourse(context)
                }
                if (item.jumpToDailyTask()) {
                    ActivityJumpUtil.jumpToDailyTask()
                }
                if (item.jumpToStore()) {
                    ActivityJumpUtil.jumpToStore()
                }
                if (item.jumpToQuestionBank()) {
                    // The question bank is reached by posting an event, not by starting a screen
                    // from here.
                    EventUtils.postEvent("EVENT_SELECT_QUESTION_BANK_PAGE")
                }
                if (item.jumpToNews()) {
                    ActivityJumpUtil.jumpToNewsList(requireContext())
                }
                if (item.jumpToExamination()) {
                    // The exam center is gated on login, like course detail in the banner.
                    if (App.getInstance().isLogin) {
                        ExamCenterActivity.start(requireContext())
                    } else {
                        ActivityJumpUtil.jumpToLogin(requireContext())
                    }
                }
            }
        }

        adapter = HomeAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.empty_view_loading_data)
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop with the view, not the fragment.
     */
    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        viewModel.projectList.observe(viewLifecycleOwner) {
            projectList.clear()
            projectList.addAll(it)
            // Marks the category whose jobId equals the stored id, so the popup opens with it
            // checked.
            projectList.firstOrNull { item -> item.jobId == App.getInstance().projectCategoryId }?.isSelected =
                true
            // With no stored id (0 or less), the first category becomes current unless one has
            // that same id. Example: stored id 0 and jobIds [5, 7] gives 5. The choice is written
            // to App and broadcast, and the data is reloaded; projects are not fetched again
            // because the list is now filled.
            if (App.getInstance().projectCategoryId <= 0) {
                (projectList.firstOrNull { item -> item.jobId == App.getInstance().projectCategoryId }
                    ?: projectList.firstOrNull())?.let { category ->
                    category.isSelected = true
                    App.getInstance().projectCategoryName = category.jobName
                    // A null jobId is stored as 0.
                    App.getInstance().projectCategoryId = category.jobId ?: 0
                    EventUtils.postEvent("EVENT_SELECTED_PROJECT_CHANGED")
                    binding.tvSelectProject.text = App.getInstance().projectCategoryName
                    loadData()
                }
            }
        }
        viewModel.data.observe(viewLifecycleOwner) { data ->
            moduleAdapter.removeEmptyView()
            adapter.removeEmptyView()
            // Null data hides only the two banner areas and leaves the other views as they were.
            if (data == null) {
                binding.banner.visibility = View.GONE
                binding.activityLayout.visibility = View.GONE
                return@observe
            }
            if (data.bannerList.isEmpty()) {
                binding.banner.visibility = View.GONE
            } else {
                binding.banner.visibility = View.VISIBLE
                binding.banner.setDatas(data.bannerList)
            }

            // Kept so the discount click can open the right section.
            discountBanner = data.discountBanner

            if (data.discountBanner == null) {
                binding.discountLayout.visibility = View.GONE
            } else {
                binding.discountLayout.visibility = View.VISIBLE
                GlideManager.showBannerImage(
                    requireContext(),
                    data.discountBanner.cover,
                    binding.ivDiscount
                )
            }
            if (data.activityList.isNullOrEmpty()) {
                binding.activityLayout.visibility = View.GONE
            } else {
                binding.activityLayout.visibility = View.VISIBLE
                binding.activityBanner.setDatas(data.activityList)
            }

            if (data.moduleList != null) {
                // Column count equals the module count clamped to 1..4: 0 modules gives 1 column,
                // 3 gives 3, and 9 gives 4.
                binding.moduleRecyclerView.layoutManager =
                    GridLayoutManager(requireContext(), data.moduleList.size.coerceIn(1, 4))
                moduleAdapter.setList(data.moduleList)
            }

            val sectionList = ArrayList<HomeSectionBean>()
            if (data.sectionList != null) {
                sectionList.addAll(data.sectionList)
            }
            // Replaces the loading view with the no-course view when there are no sections.
            if (sectionList.isEmpty()) {
                adapter.setEmptyView(R.layout.empty_view_no_course)
            }
            // Ascending by sort: values 3, 1, 2 are shown in the order 1, 2, 3.
            sectionList.sortWith { first, second -> first.sort - second.sort }
            adapter.setList(sectionList)
            binding.refreshLayout.finishRefresh()
        }
        // Each error message ends the refresh as failed and is shown as a toast.
        viewModel.message.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh(false)
            ToastUtil.showShort(it)
        }
    }

    private fun setListener() {
        throttleFirstClick(binding.tvSelectProject) { _: Any ->
            showPopupWindow()
        }

        throttleClick(binding.ivDiscount) {
            discountBanner?.let {
                DiscountSectionActivity.start(requireContext(), it.id)
            }
        }
    }

    override fun loadData() {
        viewModel.loadData()
        // Projects are fetched only while none are held locally, so a filled list is reused across
        // reloads.
        if (projectList.isEmpty()) {
            viewModel.loadProject()
        }
    }

    private fun showPopupWindow() {
        if (popupWindow == null) {
            createPopupWindow()
        }
        // Another screen may have changed the project since the list was loaded.
        projectList.forEach { it.isSelected = it.jobId == App.getInstance().projectCategoryId }
        // Hands the same list to the adapter each time, with the flags just recomputed.
        projectAdapter.setList(projectList)
        binding.tvSelectProject.isSelected = true
        popupWindow?.showAsDropDown(binding.tvSelectProject)
    }

    /**
     * Runs once; the popup and its list adapter are kept in fields for later openings.
     */
    private fun createPopupWindow() {
        val context = context
        val contentView =
            View.inflate(context, R.layout.popup_window_select_activity_project, null)
        // Tapping the content view outside the list closes the popup.
        contentView.setOnClickListener { popupWindow?.dissmiss() }
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.itemAnimator = null
        recyclerView.adapter = projectAdapter
        projectAdapter.setOnItemClickListener { adapter, view, pos ->
            val item = projectAdapter.getItem(pos)
            // Tapping the current project does nothing and keeps the popup open.
            if (item.isSelected) {
                return@setOnItemClickListener
            }
            // Clears the previous selection and redraws that row, so at most one row stays
            // checked.
            projectAdapter.data.firstOrNull { project -> project.isSelected }
                ?.let { data: ExamCategory ->
                    data.isSelected = false
                    projectAdapter.notifyItemChanged(projectAdapter.getItemPosition(data))
                }
            item.isSelected = true
            projectAdapter.notifyItemChanged(pos)
            // Same steps as the automatic choice in the project observer: store in App, broadcast,
            // update the label, reload.
            App.getInstance().projectCategoryId = item.jobId ?: 0
            App.getInstance().projectCategoryName = item.jobName ?: ""
            EventUtils.postEvent("EVENT_SELECTED_PROJECT_CHANGED")
            binding.tvSelectProject.text = item.jobName ?: ""
            loadData()
            popupWindow?.dissmiss()
        }
        val rootView = requireActivity().findViewById<View>(android.R.id.content)
        val location = IntArray(2)
        binding.tvSelectProject.getLocationInWindow(location)
        // Popup height is the content root height minus the label's height and its top offset.
        // Example: root 2000, label height 100 and top 200 gives 1700, filling the space below the
        // label.
        val h = rootView.height - binding.tvSelectProject.height - location[1]
        popupWindow = CustomPopWindow.PopupWindowBuilder(context).setView(contentView)
            .size(ViewGroup.LayoutParams.MATCH_PARENT, h).setOnDissmissListener {
            }.create()
    }

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
