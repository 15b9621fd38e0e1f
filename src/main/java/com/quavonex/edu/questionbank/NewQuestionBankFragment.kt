/*
 * Shows a question-bank home screen with a project picker, practice statistics, answer-mode
 * modules and recent practice or exam records, all fed by NewQuestionBankViewModel through
 * LiveData observers set up in bindViewModel. The chosen project lives in Config.projectId and is
 * mirrored in selectedProjectId. onResume reloads records and statistics when the two differ, or
 * when needRefresh was set by an activity result or an app event. The loaded category list drives
 * both the default project choice and a drop-down popup, built on first use, whose category and
 * project adapters share the isSelected flags stored in categoryList. onViewCreated must run
 * initRecyclerView before bindViewModel and loadCategory, because the observers write into
 * moduleAdapter and adapter.
 */
package com.quavonex.edu.questionbank

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quavonex.common.BaseFragment
import com.quavonex.common.app.App
import com.quavonex.common.util.BarUtils
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.quavonex.common.view.wheelview.CustomPopWindow
import com.quavonex.edu.questionbank.catalog.QuestionCatalogNewActivity
import com.quavonex.edu.questionbank.catalog.RecordsActivity
import com.quavonex.edu.questionbank.collected.CollectedQuestionActivity
import com.quavonex.edu.questionbank.databinding.FragmentNewQuestionBankBinding
import com.quavonex.edu.questionbank.network.model.PracticeOverview
import com.quavonex.edu.questionbank.network.model.ProjectCategory
import com.quavonex.edu.questionbank.network.model.QuestionBankModule
import com.quavonex.edu.questionbank.question.AnswerManager
import com.quavonex.edu.questionbank.question.exam.QuestionExamActivity
import com.quavonex.edu.questionbank.question.practice.QuestionPracticeActivity
import com.quavonex.edu.questionbank.question.review.QuestionReviewActivity

class NewQuestionBankFragment : BaseFragment() {
    /**
     * Set by the result launcher and by the update, login and logout events, then consumed once in
     * onResume, so several signals while the screen is away cause a single reload.
     */
    private var needRefresh = false
    /**
     * Copy of Config.projectId taken at view creation and updated on each selection made here; 0
     * means no project chosen yet, which makes the category observer pick a default.
     */
    private var selectedProjectId = 0
    private lateinit var binding: FragmentNewQuestionBankBinding
    private lateinit var adapter: RecentRecordsAdapter
    private lateinit var viewModel: NewQuestionBankViewModel
    private var popupWindow: CustomPopWindow? = null
    private val categoryList = arrayListOf<ProjectCategory>()
    /**
     * Registered as a field initializer so registration happens before the fragment is created; a
     * RESULT_OK from the exam or practice screen only flags a refresh for the next onResume.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                needRefresh = true
            }
        }
    /**
     * True while the next category result comes from an automatic load (view creation or login);
     * that result is consumed silently, and any later one, such as from tapping the project bar,
     * opens the popup.
     */
    private var autoLoad = true
    private val answerModeList = arrayListOf<QuestionBankModule>()
    private lateinit var moduleAdapter: ModuleAdapter
    private val projectAdapter = ProjectAdapter()
    private val categoryAdapter = CategoryAdapter()
    private var username = ""
    /**
     * Guards the one-time initial load; it is cleared even when the user is not logged in, so in
     * that case nothing loads until a login event or a project change triggers it.
     */
    private var isFirst = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewQuestionBankBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BarUtils.immersionBar(this, binding.topView3, true)
        username = SPUtils.getString("ID", "")
        selectedProjectId = Config.projectId
        initRecyclerView()
        bindViewModel()
        setListener()
        viewModel.loadCategory()
        binding.tvProject.text = Config.projectName
        subscribeEvent()
        binding.refreshLayout.setOnRefreshListener { loadQuestionData() }
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            if (!App.getInstance().isLogin) {
                return
            } else {
                loadQuestionData()
                // overview is static, so it survives fragment recreation; statistics are fetched
                // again only when nothing is cached or the cache belongs to a different user id,
                // as stamped by the statistics observer.
                if (overview == null || !TextUtils.equals(username, overview!!.username)) {
                    loadStatistic()
                }
            }
        }
        // Config.projectId can change elsewhere while this fragment is paused; a mismatch reloads
        // the data and re-marks the popup selection.
        if (selectedProjectId != Config.projectId) {
            //有修改，重新加载
            reload()
            updatePopupWindow()
        } else {
            if (needRefresh) {
                reload()
                needRefresh = false
            }
        }
    }

    /**
     * Clears the cached overview before requesting statistics so the previous project's numbers
     * are not reused; results arrive later through the observers.
     */
    private fun reload() {
        binding.tvProject.text = Config.projectName
        loadQuestionData()
        overview = null
        loadStatistic()
    }

    /**
     * Logout zeroes the visible statistics at once. Login reloads categories with autoLoad set so
     * no popup appears and requests statistics directly, while records wait for the next onResume
     * through needRefresh.
     */
    private fun subscribeEvent() {
        EventUtils.subscribe(this, "EVENT_UPDATE_QUESTION_DATA",
            object : EventUtils.Callback<Any>() {
                override fun onEvent(t: Any?) {
                    needRefresh = true
                }
            })
        EventUtils.subscribe(this, "event_login_success",
            object : EventUtils.Callback<Any>() {
                override fun onEvent(t: Any?) {
                    needRefresh = true
                    autoLoad = true
                    viewModel.loadCategory()
                    loadStatistic()
                }
            })
        EventUtils.subscribe(this, "event_logout_success",
            object : EventUtils.Callback<Any>() {
                override fun onEvent(t: Any?) {
                    resetData()
                    needRefresh = true
                    overview = null
                }
            })
    }

    private fun initRecyclerView() {
        moduleAdapter = ModuleAdapter()
        binding.moduleRecyclerView.setAdapter(moduleAdapter)
        moduleAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            if (!Utils.isValid(binding.moduleRecyclerView)) return@setOnItemClickListener
            val module = moduleAdapter.getItem(position)
            QuestionCatalogNewActivity.start(requireContext(), module!!)
        }
        adapter = RecentRecordsAdapter()
        binding.recyclerView.setAdapter(adapter)
        // Each record row has two child views matched by id: the analysis one opens the review
        // screen, the practice one resumes a practice or exam.
        adapter.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>?, view: View, position: Int ->
            if (!Utils.isValid(binding.recyclerView)) return@setOnItemChildClickListener
            val model = adapter.getItem(position)
            if (view.id == R.id.item_question_records_analysis) {
                QuestionReviewActivity.start(
                    requireContext(),
                    model.name,
                    model.id,
                    model.moduleId,
                    model.id
                )
            }
            if (view.id == R.id.item_question_records_practice) {
                // Answer interval setting of the record's module, looked up in the cached module
                // list; if the modules have not loaded or none matches, null is passed on.
                val threshold =
                    answerModeList.firstOrNull { it.id == model.moduleId }?.moduleConfig
                        ?.answerIntervalSetting
                AnswerManager.setCountThreshold(threshold)
                // Both screens get the launcher so a RESULT_OK flags a refresh; a missing recordId
                // becomes -1 and a missing submitStatus becomes 0.
                if (model.isExam()) {
                    QuestionExamActivity.start(
                        requireActivity(),
                        model.name,
                        model.id,
                        model.moduleId,
                        model.recordId ?: -1,
                        model.submitStatus ?: 0,
                        launcher
                    )
                } else {
                    QuestionPracticeActivity.start(
                        requireContext(),
                        model.name,
                        model.id,
                        model.moduleId,
                        model.recordId ?: -1,
                        model.submitStatus ?: 0,
                        launcher
                    )
                }
            }
        }
    }

    private fun bindViewModel() {
        viewModel =
            ViewModelProvider(this).get(NewQuestionBankViewModel::class.java)
        // Replaces the local list. With no project chosen yet, it takes the first project of the
        // category flagged selected, or else of the first category: for categories A=[7,8] and B
        // with none flagged, project 7 is shown. Config is written only when logged in, so a guest
        // keeps selectedProjectId at 0 and the default is applied again on each load.
        viewModel.categoryList.observe(viewLifecycleOwner) { value ->
            if (null != value) {
                categoryList.clear()
                categoryList.addAll(value)
                if (selectedProjectId == 0) {
                    var category = categoryList.firstOrNull { it.isSelected }
                    category = category ?: categoryList.firstOrNull()
                    val item = category?.list?.firstOrNull()
                    if (null != item) {
                        if (App.getInstance().isLogin) {
                            selectedProjectId = item.id
                            Config.projectId = item.id
                            Config.projectName = item.name
                        }
                        binding.tvProject.text = item.name
                        updatePopupWindow()
                        // On automatic loads the data requests come from onResume or the login
                        // flow, so only a user-triggered category load reloads here.
                        if (!autoLoad) {
                            reload()
                        }
                    }
                }
                if (autoLoad) {
                    autoLoad = false
                } else {
                    updatePopupWindow()
                    showPopupWindow()
                }
            }
        }
        // Fields are zeroed first, so a null statistic leaves zeros on screen; the username stamp
        // feeds the cache check in onResume.
        viewModel.statistics.observe(viewLifecycleOwner) { statistic ->
            resetData()
            overview = statistic
            overview?.username = username
            showData()
            hideLoading()
        }
        viewModel.answerModeList.observe(viewLifecycleOwner) { list ->
            Log.d("ccc", "NewQuestionBankFragment.bindViewModel: answerModeList")
            if (null != list) {
                answerModeList.clear()
                answerModeList.addAll(list)
                moduleAdapter.setList(list)
            }
        }
        // The exam module id is the first module whose config marks exam mode, or -1 if there is
        // none or the modules have not arrived yet; it is given to the adapter before the list.
        viewModel.records.observe(viewLifecycleOwner) { list ->
            binding.refreshLayout.finishRefresh()
            val module =
                answerModeList.firstOrNull { it.moduleConfig?.isExamModel == true }
            val moduleId = module?.id ?: -1
            adapter.examModuleId = moduleId
            adapter.setList(list)
        }
        viewModel.message
            .observe(viewLifecycleOwner) { message -> ToastUtil.showShort(message) }
    }

    private fun setListener() {
        // Reloading categories here, with autoLoad already false, makes the observer open the
        // popup on fresh data.
        throttleClick(binding.tvProject) {
            //点击专业项目栏
            viewModel.loadCategory()
        }
        throttleClick(binding.ivRefresh) { loadStatistic() }
        // The same activity opens with 1 for the wrong-question entry and 2 for the collected
        // entry.
        throttleClick(binding.wrongQuestionLayout) {
            CollectedQuestionActivity.start(requireContext(), 1)
        }
        throttleClick(binding.collectedLayout) {
            CollectedQuestionActivity.start(requireContext(), 2)
        }
        throttleClick(binding.tvAllRecords) { RecordsActivity.start(requireContext()) }
    }

    /**
     * isRefresh defaults to false; no call here passes true.
     */
    private fun loadStatistic(isRefresh: Boolean = false) {
        viewModel.loadStatistic(isRefresh)
    }

    private fun loadQuestionData() {
        viewModel.loadData()
    }

    /**
     * Writes zeros in the same shapes showData uses, so the progress field reads with two decimals
     * either way.
     */
    private fun resetData() {
        binding.tvPracticeProgress.text = "0.00"
        binding.tvCorrectCount.text = String.format("%s", 0)
        binding.tvIncorrectCount.text = String.format("%s", 0)
        binding.tvTotalCount.text = String.format("%s", 0)
    }

    /**
     * Does nothing when overview is null. Progress is formatted with the default locale: 0.5 shows
     * as "0.50", or "0,50" where comma decimals are used.
     */
    private fun showData() {
        overview?.let {
            binding.tvPracticeProgress.text =
                String.format("%.2f", it.practiceProgress)
            binding.tvCorrectCount.text = String.format("%s", it.correctCount)
            binding.tvIncorrectCount.text = String.format("%s", it.incorrectCount)
            binding.tvTotalCount.text = String.format("%s", it.totalCount)
        }
    }

    /**
     * When a project is tapped, an already selected one just closes the popup; otherwise
     * isSelected is rewritten across every category, the choice is stored in Config and the data
     * reloads. A category tap only swaps the visible project list and leaves Config alone.
     */
    private fun createPopupWindow() {
        val view = View.inflate(context, R.layout.popup_window_question_bank, null)
        // Taps on the popup's root, outside the lists, close it.
        view.setOnClickListener { popupWindow?.dissmiss() }
        val projectRecyclerView =
            view.findViewById<RecyclerView>(R.id.projectRecyclerView)
        projectRecyclerView.setAdapter(projectAdapter)
        val emptyView =
            View.inflate(context, R.layout.empty_view_no_data, null)
        emptyView.findViewById<TextView>(R.id.text).setText("暂无对应类别的题库")
        projectAdapter.setEmptyView(emptyView)
        projectAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View, position: Int ->
            if (!Utils.isValid(projectRecyclerView)) return@setOnItemClickListener
            val item = projectAdapter.getItem(position)
            if (item.isSelected) {
                popupWindow?.dissmiss()
                return@setOnItemClickListener
            }
            selectedProjectId = item.id
            for (datum in categoryList) {
                datum.list?.let {
                    it.forEach { model ->
                        model.isSelected = (model.id == selectedProjectId)
                    }
                }
            }
            projectAdapter.notifyDataSetChanged()
            Config.projectId = item.id
            Config.projectName = item.name
            reload()
            popupWindow?.dissmiss()
        }
        val categoryRecyclerView =
            view.findViewById<RecyclerView>(R.id.categoryRecyclerView)
        categoryRecyclerView.setAdapter(categoryAdapter)
        categoryAdapter.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>?, view1: View?, position: Int ->
            val item = categoryAdapter.getItem(position)
            categoryAdapter.data.forEach { it.isSelected = (it.name == item.name) }
            categoryAdapter.notifyDataSetChanged()
            projectAdapter.setList(item.list)
        }
        updatePopupWindow()
        val contentView: View = requireActivity().findViewById(android.R.id.content)
        val location = IntArray(2)
        binding.tvProject.getLocationInWindow(location)
        // Fills from below the project bar to the bottom of the content area: with content height
        // 2000, bar top at 300 and bar height 100, the popup is 1600 tall.
        val height = contentView.height - binding.tvProject.height - location[1]
        popupWindow = CustomPopWindow.PopupWindowBuilder(context)
            .setView(view)
            .size(-1, height)
            .setOnDissmissListener { binding.tvProject.isSelected = false }
            .create()
    }

    /**
     * Marks the project whose id equals Config.projectId and the category containing it. For
     * Config.projectId=8 and A=[7,8], both A and project 8 are selected; if no category holds the
     * id, none is selected and the project list is set to null, showing the empty view. The
     * adapters are fields, so this works before the popup exists.
     */
    private fun updatePopupWindow() {
        for (datum in categoryList) {
            datum.isSelected = false
            datum.list?.let {
                it.forEach { model ->
                    model.isSelected = (model.id == Config.projectId)
                }
            }
            if (null != datum.list?.firstOrNull { it.id == Config.projectId }) {
                datum.isSelected = true
            }
        }
        categoryAdapter.setList(categoryList)
        if (categoryList.isNotEmpty()) {
            val category = categoryList.firstOrNull { it.isSelected }
            projectAdapter.setList(category?.list)
        }
    }

    private fun showPopupWindow() {
        // Category results arriving while the fragment is not resumed do not open the popup.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return
        if (null == popupWindow) {
            createPopupWindow()
        }
        binding.tvProject.isSelected = true
        popupWindow?.showAsDropDown(binding.tvProject)
    }

    companion object {
        @JvmStatic
        fun newInstance(): NewQuestionBankFragment {
            return NewQuestionBankFragment()
        }

        /**
         * Held in the companion object, so all instances share it and it persists across view
         * recreation; reload and logout clear it.
         */
        private var overview: PracticeOverview? = null
    }
}
