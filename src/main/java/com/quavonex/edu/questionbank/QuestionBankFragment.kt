/*
 * Shows the question bank home screen: a project picker popup, practice statistics, recent
 * practice records and recent collected items, plus entry buttons that check whether a practice
 * mode has been purchased. onViewCreated reads the saved account id and Config.projectId, wires
 * the adapters, observes QuestionBankViewModel and then requests categories, statistics and data.
 * The LiveData observers copy results into fragment fields, and showData renders them. Changing
 * the project, whether in the popup, in the category observer or when onResume sees a different
 * Config.projectId, writes Config and calls reload. Event-bus subscriptions refresh data or
 * statistics after login, logout or question data updates.
 */
package com.quavonex.edu.questionbank

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.quavonex.common.BaseFragment
import com.quavonex.common.app.App
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.view.wheelview.CustomPopWindow
import com.quavonex.edu.questionbank.answer.review.QuestionReviewActivity
import com.quavonex.edu.questionbank.catalog.QuestionCatalogActivity
import com.quavonex.edu.questionbank.collected.MyCollectedActivity
import com.quavonex.edu.questionbank.databinding.FragmentQuestionBankBinding
import com.quavonex.edu.questionbank.network.AnswerModeData
import com.quavonex.edu.questionbank.network.OverviewList
import com.quavonex.edu.questionbank.network.model.ProjectCategory
import com.quavonex.edu.questionbank.catalog.RecordsActivity
import com.quavonex.edu.questionbank.wrong.WrongCollectionActivity

class QuestionBankFragment : BaseFragment() {
    private lateinit var binding: FragmentQuestionBankBinding
    private lateinit var viewModel: QuestionBankViewModel
    /**
     * Tagged with the username when it arrives, so onViewCreated can skip reloading when the view
     * is rebuilt for the same account; reload and logout set it back to null.
     */
    private var overview: PracticeOverview? = null //统计数据（错题数量、正确数量等）

    /**
     * 答题模式列表（章节练习、考点练习、在线测评），用于判断用户是否付费
     */
    private val answerModeList = ArrayList<AnswerModeData>()
    /**
     * Raw groups from viewModel.data; showData splits them by type into recordList (type 1) and
     * collectedList (type 2).
     */
    private val list = ArrayList<OverviewList>()
    private val recordList = ArrayList<OverviewListItem>() //最近练习的章节
    private val collectedList = ArrayList<OverviewListItem>() //最近收藏记录

    private lateinit var recordAdapter: PracticeRecordAdapter //最近练习的章节
    private lateinit var collectedAdapter: CollectedAdapter //最近收藏记录
    private var username = ""//用户账号
    /**
     * The project this fragment last loaded. 0 means none is chosen yet, which lets the category
     * observer pick a default; onResume compares it with Config.projectId to catch a project
     * change made on another screen.
     */
    private var selectedProjectId = 0
    private val categoryList = ArrayList<ProjectCategory>()
    /**
     * Created with the fragment so updatePopupWindow can fill them before the popup view exists.
     */
    private val projectAdapter = ProjectAdapter()
    private val categoryAdapter = CategoryAdapter()
    /**
     * Built lazily by createPopupWindow on the first showPopupWindow call.
     */
    private var popupWindow: CustomPopWindow? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuestionBankBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before the check below, which compares it with the username stored on the cached
        // overview.
        username = SPUtils.getString("ID", "")
        selectedProjectId = Config.projectId
        initRecyclerView()
        bindViewModel()
        setListener()
        // The category observer may choose a default project and call reload, which sends requests
        // of its own.
        viewModel.loadCategory()
        binding.tvProject.text = Config.projectName
        // Fragment fields outlive its view, so a view recreated for the same account keeps its
        // statistics and sends no request; a different account, or no cached data, triggers a
        // load.
        if (overview == null || !TextUtils.equals(username, overview?.username)) {
            loadStatistic()
        }
        loadData()
        subscribeEvent()
    }

    companion object {
        /**
         * Passed to the settlement screen when an unpurchased practice mode is opened.
         */
        const val REQUEST_CODE_PURCHASE = 1364 //购买答题模式

        @JvmStatic
        fun newInstance(): QuestionBankFragment {
            return QuestionBankFragment()
        }

    }

    override fun onResume() {
        super.onResume()
        // Only a change of project forces a reload, so a plain return to this screen costs no
        // requests.
        if(selectedProjectId!=Config.projectId){
            reload()
            updatePopupWindow()
        }
    }

    private fun reload() {
        binding.tvProject.text = Config.projectName
        loadData()
        // Clearing overview before the new statistics arrive makes the data observer's showData
        // show zeros instead of the previous project's numbers.
        overview = null
        loadStatistic()
    }
    //订阅事件：题库数据更新、登录、退出登录
    private fun subscribeEvent() {
        EventUtils.subscribe(this, "EVENT_UPDATE_QUESTION_DATA", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any?) {
                loadData()
            }
        })
        EventUtils.subscribe(this, "event_login_success", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any?) {
                //登录情况下刷新
                loadStatistic()
            }
        })
        EventUtils.subscribe(this, "event_logout_success", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any?) {
                //退出登录
                overview = null
                loadData()
            }
        })
    }

    private fun initRecyclerView() {
        //最近练习章节
        recordAdapter = PracticeRecordAdapter(recordList)
        binding.practiceRecyclerView.adapter = recordAdapter
        recordAdapter.addChildClickViewIds(R.id.item_practice_section_review)
        // Both lists send the user to login first; the review screen is opened only when logged
        // in.
        recordAdapter.setOnItemChildClickListener { _, view, position ->
            val app = App.getInstance()
            if (!app.isLogin()) {
                ActivityJumpUtil.jumpToLogin()
                return@setOnItemChildClickListener
            }
            val item = recordAdapter.getItem(position) as OverviewListItem
            if (view.id == R.id.item_practice_section_review) {
                //回顾
                QuestionReviewActivity.start(
                    activity,
                    item.title,
                    4,
                    item.nodeType,
                    item.nodeId,
                    item.recordId,
                    12
                )
            }
        }
        //收藏
        collectedAdapter = CollectedAdapter(collectedList)
        binding.collectedRecyclerView.adapter = collectedAdapter
        collectedAdapter.addChildClickViewIds(R.id.item_my_collected_review)
        collectedAdapter.setOnItemChildClickListener { _, _, position ->
            val app = App.getInstance()
            if (!app.isLogin()) {
                ActivityJumpUtil.jumpToLogin()
                return@setOnItemChildClickListener
            }
            val item = collectedAdapter.getItem(position) as OverviewListItem
            QuestionReviewActivity.start(
                activity,
                item.title,
                2,
                item.nodeType,
                item.nodeId,
                item.recordId,
                12
            )
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(QuestionBankViewModel::class.java)
        viewModel.categoryList.observe(viewLifecycleOwner) {
            it?.let {
                categoryList.clear()
                categoryList.addAll(it)
                // Runs only when no project is chosen yet: it takes the first project of the first
                // category. If that project's id is 0, nothing is stored and selectedProjectId
                // stays 0.
                if (selectedProjectId == 0) {
                    val item = categoryList.firstOrNull()?.list?.firstOrNull()
                    item?.let {
                        selectedProjectId = it.id
                        if (selectedProjectId != 0) {
                            Config.projectId = it.id
                            Config.projectName = it.name
                            updatePopupWindow()
                            reload()
                        }
                    }
                }
            }
        }
        viewModel.data.observe(viewLifecycleOwner) {
            // The lists are cleared before the null check, so a null payload empties both lists on
            // screen.
            answerModeList.clear()
            list.clear()
            it?.let {
                it.answerModeList?.let {answerModeList.addAll(it)}
                it.list?.let {list.addAll(it)}
            }
            showData()
            hideLoading()
        }
        viewModel.statistic.observe(viewLifecycleOwner) {
            overview = it
            // Stamped here so the check in onViewCreated can tell which account these numbers
            // belong to.
            overview?.username = username
            showData()
            hideLoading()
        }
        viewModel.message.observe(viewLifecycleOwner){
            ToastUtil.showShort(it)
        }
    }

    private fun setListener() {
        throttleFirstClick(binding.tvProject) { _ ->
            showPopupWindow()
        }
        throttleFirstClick(binding.ivRefresh) { _ ->
            loadStatistic(true)
        }
        //章节练习
        throttleFirstClick(binding.tvChapterPractice) { _ ->
            checkAnswerMode("章节练习", 1)
        }
        //考点练习
        throttleFirstClick(binding.tvExamPractice) { _ ->
            checkAnswerMode("考点练习", 2)
        }
        //在线测评
        throttleFirstClick(binding.tvOnlineExam) { _ ->
            checkAnswerMode("在线测评", 3)
        }
        //错题本
        throttleFirstClick(binding.tvWrongQuestion) { _ ->
            WrongCollectionActivity.start(context, "错题本", 3)
        }
        //做题记录
        throttleFirstClick(binding.tvPracticeRecord) { _ ->
            RecordsActivity.start(requireContext())
        }
        //题目收藏
        throttleFirstClick(binding.tvAllCollected) { _ ->
            MyCollectedActivity.start(context, "题目收藏", 2)
        }
    }

    private fun createPopupWindow() {
        val view = View.inflate(context, R.layout.popup_window_question_bank, null)
        val projectRecyclerView = view.findViewById<RecyclerView>(R.id.projectRecyclerView)
        projectRecyclerView.adapter = projectAdapter
        projectAdapter.setOnItemClickListener { _, _, position ->
            val item = projectAdapter.getItem(position)
            // Tapping the current project just closes the popup without sending any request.
            if (item.isSelected) {//已经选过
                popupWindow?.dissmiss()
                return@setOnItemClickListener
            }
            selectedProjectId = item.id
            // Selection flags are reset across every category, so only the project with the tapped
            // id stays marked, even if the tapped category is not the one that held the old
            // project.
            for (category in categoryList)
                for (projectItem in category.list.orEmpty())
                    projectItem.isSelected = projectItem.id == selectedProjectId
            projectAdapter.notifyDataSetChanged()
            Config.projectId = item.id
            Config.projectName = item.name
            reload()
            popupWindow?.dissmiss()
        }
        val categoryRecyclerView = view.findViewById<RecyclerView>(R.id.categoryRecyclerView)
        categoryRecyclerView.adapter = categoryAdapter
        // Tapping a category only marks it and switches the project list shown; Config and the
        // loaded project do not change until a project is tapped.
        categoryAdapter.setOnItemClickListener { _, _, position ->
            val item = categoryAdapter.getItem(position)
            for (category in categoryAdapter.data)
                category.isSelected = category.name == item.name
            categoryAdapter.notifyDataSetChanged()
            projectAdapter.setList(item.list)
        }
        // Syncs the selection flags with Config.projectId before the popup is first shown.
        updatePopupWindow()
        popupWindow = CustomPopWindow.PopupWindowBuilder(context).setView(view)
            .size(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtils.getScreenHeight() * 0.5).toInt())
            .setOnDissmissListener {
                setActivityAlpha(1f)
                binding.tvProject.isSelected = false
            }
            .create()
    }

    private fun updatePopupWindow() {
        // Derives every flag from Config.projectId. For example, if project 7 is in the second
        // category, that category is marked, its projects are shown, and only project 7 is
        // highlighted. If no category contains the id, none is marked and the project list is set
        // to null.
        for (category in categoryList) {
            category.isSelected = false
            for (projectItem in category.list.orEmpty())
                projectItem.isSelected = projectItem.id == Config.projectId
            val selected = category.list?.firstOrNull { it.id == Config.projectId }
            if (selected != null)
                category.isSelected = true
        }
        categoryAdapter.setList(categoryList)
        if (categoryList.isNotEmpty()) {
            val category = categoryList.firstOrNull { it.isSelected }
            projectAdapter.setList(category?.list)
        }
    }

    private fun showPopupWindow() {
        if (popupWindow == null)
            createPopupWindow()
        // Dims the activity while the popup is open; the dismiss listener restores alpha 1 and
        // clears the selected state of the project label.
        setActivityAlpha(0.7f)
        binding.tvProject.isSelected = true
        popupWindow?.showAsDropDown(binding.tvProject)
    }

    /*设置activity透明度*/
    private fun setActivityAlpha(alpha: Float) {
        // Uses activity!!, so this must only run while the fragment is attached.
        val window = activity!!.window
        val attributes = window.attributes
        attributes.alpha = alpha
        activity!!.window.attributes = attributes
    }
    /**
     * Looks for an entry with the same nodeType. If it is unpurchased, a goodsId of 0 shows a "not
     * open yet" toast and any other goodsId opens settlement, and either way the method returns.
     * Purchased modes, or nodeTypes with no entry, open the catalog. For example, mode 2
     * unpurchased with goodsId 15 goes to settlement for goods 15.
     */
    private fun checkAnswerMode(modeName: String, nodeType: Int) {
        for (answerModeData in answerModeList) {
            if (answerModeData.nodeType == nodeType) {
                if (!answerModeData.hasPurchased()) {
                    if (answerModeData.goodsId == 0) {
                        ToastUtil.showShort("答题模式暂未开放")
                    } else {
                        ActivityJumpUtil.jumpToSettlement(
                            activity, answerModeData.goodsId,
                            answerModeData.goodsType, 0, REQUEST_CODE_PURCHASE
                        )
                    }
                    return//没有购买，不允许进入下一步
                }
            }
        }
        QuestionCatalogActivity.start(context, modeName, nodeType, 1)
    }
    /**
     * isRefresh is true only from the refresh icon; every other caller uses the default false.
     */
    private fun loadStatistic(isRefresh:Boolean = false) {
        viewModel.loadStatistic(isRefresh)
    }

    /**
     * 题库数据
     */
    override fun loadData() {
        viewModel.loadData()
    }

    private fun showData() {
        // Falls back to 0 while overview is null, for example before statistics arrive or after
        // logout.
        binding.tvPracticeProgress.text = String.format("%s", overview?.practiceProgress ?: 0)
        binding.tvCorrectCount.text = String.format("%s/道", overview?.correctCount ?: 0)
        binding.tvIncorrectCount.text = String.format("%s/道", overview?.incorrectCount ?: 0)
        binding.tvTotalCount.text = String.format("%s/道", overview?.totalCount ?: 0)
        // Both lists are rebuilt from list on every call, because the data and statistics
        // observers both call showData and either may fire first.
        recordList.clear()
        collectedList.clear()
        for (overviewList in list) {
            if (overviewList.type == 1) { //做题列表
                overviewList.list?.let { recordList.addAll(it) }
            }
            if (overviewList.type == 2) {//收藏列表
                overviewList.list?.let { collectedList.addAll(it) }
            }
        }
        // Full notifies, because the backing lists are replaced in place.
        recordAdapter.notifyDataSetChanged()
        collectedAdapter.notifyDataSetChanged()
    }
}
