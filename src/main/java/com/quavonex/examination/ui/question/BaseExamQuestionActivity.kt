/*
 * Runs a paged exam screen. The view model delivers questions, which are numbered and handed to a
 * QuestionFragmentAdapter inside a ViewPager2, and the bottom bar (index, collect, mark, next) is
 * refreshed whenever the page or a child question changes. Page changes and child-question events
 * call uploadAnswer before the bar is refreshed. extractAnswer rebuilds userAnswerList from
 * questionList each time the answer card opens. A single video view held by PolyvVideoManager is
 * moved between its page and the activity's content root on landscape and portrait switches.
 * submit, uploadAnswer, back and showQuestionIntroduce are empty hooks here.
 */
package com.quavonex.examination.ui.question

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.edu.questionbank.network.model.QuestionData
import com.quavonex.edu.questionbank.question.PolyvVideoManager
import com.quavonex.edu.questionbank.question.QuestionFragmentAdapter
import com.quavonex.edu.questionbank.question.ScreenOrientationChangeListener
import com.quavonex.examination.BaseActivity
import com.quavonex.examination.databinding.ActivityExamQuestionBinding
import com.quavonex.examination.network.model.ExamUserAnswer
import java.lang.reflect.Field

open class BaseExamQuestionActivity : BaseActivity() {
    protected lateinit var binding: ActivityExamQuestionBinding
    protected lateinit var viewModel: ExamQuestionViewModel
    /**
     * Read from the "exam_id" intent extra in onCreate and kept at 0 when the extra is absent; it
     * is passed to the adapter and to changeCollectStatus.
     */
    protected var catalogId = 0
    /**
     * Last page handled by onPageSelected, or -1 before any has been. It is used to stop the
     * previous page's audio and media and to ignore a repeat selection of the same page.
     */
    private var lastItemIndex = -1
    /**
     * Set true by loadData and cleared once the data observer has applied a delivery.
     */
    private var isLoading = false
    /**
     * Running count of numbered questions across all deliveries, with each child question counted
     * separately. After loading it is the total shown as "/N". It is compared with each question's
     * absolute number to decide when the next button reads 提交 or 答题卡.
     */
    protected var questionNumber = 0
    protected lateinit var adapter: QuestionFragmentAdapter
    /**
     * Filled only on the first data delivery, before the adapter exists; later deliveries are
     * added through adapter.data instead. extractAnswer walks this list.
     */
    protected val questionList = arrayListOf<QuestionData>()
    protected var showUserAnswer = true
    protected var examTitle = ""
    /**
     * Overwritten by the view model's recordId observer.
     */
    protected var recordId = -1 //考试记录id
    /**
     * In review mode analysis is shown on every question and introduction pages keep the index
     * row. The last question's button reads 答题卡, and answer-card states come from convertResult.
     */
    protected var isReviewMode = false
    /**
     * Filled by the view model observer; a null value becomes an empty map.
     */
    protected var questionTypeDesc:Map<String,String> = mapOf()
    /**
     * Cleared and rebuilt by extractAnswer each time the answer card is shown.
     */
    protected val userAnswerList=ArrayList<ExamUserAnswer>()
    /**
     * Starts true and is switched to false by extractAnswer once any question or child has an
     * answer; nothing here sets it back to true.
     */
    protected var answerIsEmpty = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 不锁屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Replaces every system UI flag with the light status bar flag alone.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        catalogId = intent.getIntExtra("exam_id", catalogId)

        // The binding must exist before initViewPager and setListener touch its views.
        binding = ActivityExamQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewPager()
        // bindViewModel assigns the lateinit viewModel, so it must run before loadReportTag below;
        // otherwise that access throws UninitializedPropertyAccessException.
        bindViewModel()
        setListener()
        viewModel.loadReportTag()
        //子问题切换时刷新状态栏的状态
        EventUtils.subscribe<Any>(
            this,
            "event_child_question_index_changed",
            object : EventUtils.Callback<Any>() { override fun onEvent(t: Any?) {
                // Runs when the child question inside a multi-part item changes. The answer is
                // uploaded first, then the index, next label, collect and mark state are
                // recomputed from the current page's childQuestionIndex.
                uploadAnswer()
                val data = adapter.data[binding.viewPager.currentItem]
                binding.tvQuestionIndex.text =
                    String.format("%d", data.questionNumber + data.childQuestionIndex + 1)
                // The absolute number is questionNumber plus child index plus one. For example,
                // questionNumber 4 and child index 2 show 7, and with a total of 7 the button
                // becomes 提交, or 答题卡 in review mode.
                if (data.questionNumber + data.childQuestionIndex + 1 == questionNumber) {
                    binding.tvNext.text = if (isReviewMode) "答题卡" else "提交"
                } else {
                    binding.tvNext.text = "下一题"
                }
                // subData is null only when the child list itself is null, and then the collect
                // and mark buttons are left as they were.
                val subData = data.childQuestionList?.get(data.childQuestionIndex)
                if (subData != null) {
                    changeCollectState(subData.isCollected)
                    changeMarkState(subData.isMarked)
                }
            } })
        // The listener is registered on the shared manager and removed in onDestroy.
        PolyvVideoManager.getInstance().setListener(object : ScreenOrientationChangeListener {
            //横屏
            override fun landscapeScreen() {
                // Does nothing unless the manager currently holds a video view.
                PolyvVideoManager.getInstance().videoView?.run {
                    val activity = this@BaseExamQuestionActivity
                    //设置全屏
                    activity.window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                    //隐藏状态栏和导航栏
                    this.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE //保留空间显示内容，避免进出横竖屏显示内容问题
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                    (parent as? ViewGroup)?.removeAllViews()
                    // The video is detached by clearing every child of its current parent, then
                    // added to the activity's content root at full size so it covers the pager.
                    activity.findViewById<ViewGroup>(android.R.id.content).addView(
                        this,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }

            //竖屏
            override fun portraitScreen() {
                // Undoes the landscape switch: the light status bar is restored, fullscreen is
                // cleared and the video is taken off the content root.
                PolyvVideoManager.getInstance().videoView?.let { videoView ->
                    val activity = this@BaseExamQuestionActivity
                    // The flag reset is posted to run after the current message instead of
                    // immediately.
                    videoView.post {
                        videoView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    (videoView.parent as? ViewGroup)?.removeView(videoView)
                    //大题退出播放
                    if (activity.adapter.data[binding.viewPager.currentItem].isBigQuestion) {
                        // For a big question the page is refreshed through adapter.update.
                        // Otherwise the view is added back, filling it, into the container the
                        // manager returns from getParent.
                        activity.adapter.update(binding.viewPager.currentItem)
                    } else {
                        //把显示题干的布局控件添加回去
                        PolyvVideoManager.getInstance().getParent()?.addView(
                            videoView,
                            FrameLayout.LayoutParams(-1, -1)
                        )
                    }
                }
            }
        })
    }

    /**
     * Must run after the binding is inflated, because it changes the pager's touch slop and
     * registers the page callback that drives the bottom bar.
     */
    private fun initViewPager() {
        //反射方式将滑动阈值放大三倍
        binding.viewPager.changeSlop()
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Called on each page selection. uploadAnswer runs before any early return, so every
            // page change reaches the hook.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                uploadAnswer()
                val data = adapter.data[position]
                //非回顾解析模式
                if (!isReviewMode) {
                    //如果是介绍界面则不显示题号和【标记】
                    if (data.isIntroduce) {
                        binding.tvQuestionIndex.visibility = View.INVISIBLE
                        binding.tvQuestionCount.visibility = View.INVISIBLE
                        binding.tvMark.visibility = View.GONE
                        // Only the first page shows 开始答题; introduction pages further in show 下一题.
                        if (position == 0) {
                            binding.tvNext.text = "开始答题"
                        } else {
                            binding.tvNext.text = "下一题"
                        }
                        // The bounds check skips the stop calls when lastItemIndex is -1 or beyond
                        // the current data.
                        if (lastItemIndex > -1 && lastItemIndex <= adapter.data.size - 1) {
                            adapter.pauseStemAudio(lastItemIndex)
                            adapter.stopMedia(lastItemIndex)
                        }
                        // Returns before lastItemIndex is updated, so it still points to the last
                        // non-introduction page that was shown.
                        return
                    }
                    binding.tvNext.text = "下一题"
                    binding.tvMark.visibility = View.VISIBLE
                    binding.tvQuestionIndex.visibility = View.VISIBLE
                    binding.tvQuestionCount.visibility = View.VISIBLE
                }
                // Re-selecting the same page skips the media stop and the collect and mark
                // refresh.
                if (position == lastItemIndex) {
                    return
                }
                if (data.isBigQuestion) {
                    // Big questions get the video view attached to their page on selection.
                    adapter.setVideoView(position)
                }
                //上一题停止播放声音
                if (lastItemIndex > -1 && lastItemIndex <= adapter.data.size - 1) {
                    adapter.pauseStemAudio(lastItemIndex)
                    adapter.stopMedia(lastItemIndex)
                }
                binding.tvQuestionIndex.text =
                    String.format("%d", data.questionNumber + data.childQuestionIndex + 1)
                if (adapter.data.isNotEmpty()) {
                    if (data.isBigQuestion) {
                        if (data.childQuestionList != null) {
                            // For multi-part items the collect and mark buttons follow the
                            // selected child, not the parent item.
                            changeCollectState(data.childQuestionList!![data.childQuestionIndex].isCollected)
                            changeMarkState(data.childQuestionList!![data.childQuestionIndex].isMarked)
                        }
                    } else {
                        changeCollectState(adapter.data[position].isCollected)
                        changeMarkState(adapter.data[position].isMarked)
                    }
                }
                this@BaseExamQuestionActivity.lastItemIndex = position
                // Items with children use their absolute number against the total. Plain items
                // only check for being the last page, so a final item with children becomes 提交
                // only on its last child.
                if (data.hasChildQuestion) {
                    if (data.questionNumber + data.childQuestionIndex + 1 == questionNumber) {
                        binding.tvNext.text = if (isReviewMode) "答题卡" else "提交"
                    } else {
                        binding.tvNext.text = "下一题"
                    }
                } else {
                    if (position == adapter.itemCount - 1) {
                        binding.tvNext.text = if (isReviewMode) "答题卡" else "提交"
                    } else {
                        binding.tvNext.text = "下一题"
                    }
                }
            }
        })
    }

    /**
     * Overrides must still assign viewModel, since onCreate calls loadReportTag on it right
     * afterwards.
     */
    open fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(ExamQuestionViewModel::class.java)
        viewModel.recordId.observe(this) {
            recordId = it
        }
        viewModel.examTitle.observe(this) {
            examTitle = it
            binding.tvTitle.text = examTitle
        }
        viewModel.questionTypeDesc.observe(this) {
            questionTypeDesc=it?:mapOf()
        }
        // A null or empty delivery hides the loading state and closes the screen.
        viewModel.data.observe(this) { data ->
            if (data.isNullOrEmpty()) {
                hideLoading()
                finish()
                return@observe
            }
            if (data.isEmpty()) {
                hideLoading()
                return@observe
            }
            // needReloadAfterLogin is inherited from BaseActivity and cleared once real data has
            // arrived.
            needReloadAfterLogin = false
            val list = ArrayList<QuestionData>()
            list.addAll(data)
            // Numbering example with a counter of 0: a plain item gets questionNumber 0 and the
            // counter becomes 1. A next item with three children gets 1 and the counter becomes 4.
            // Introduction items keep whatever questionNumber they already had and add nothing.
            list.forEach {
                //如果是介绍页面则不算入题数
                if (it.isIntroduce) {
                    return@forEach
                }
                it.questionNumber = questionNumber
                it.showAnalysis = isReviewMode
                if (it.hasChildQuestion) {
                    it.childQuestionList?.forEach { subData ->
                        questionNumber++
                        subData.showAnalysis = isReviewMode
                    }
                } else {
                    questionNumber++
                }
            }
            // questionList is filled only when no adapter exists yet, that is on the first
            // delivery.
            if (!::adapter.isInitialized) {
                questionList.clear()
                questionList.addAll(list)
            }
            // The total is rewritten after each delivery because the counter keeps growing across
            // deliveries.
            binding.tvQuestionCount.text = String.format("/%d", questionNumber)
            if (::adapter.isInitialized) {
                // Later deliveries are appended, and only the inserted range is announced so
                // existing pages are not rebuilt.
                val oldSize = adapter.data.size
                adapter.data.addAll(list)
                adapter.notifyItemRangeInserted(oldSize, list.size)
            } else {
                // Answering is enabled only outside review mode.
                adapter = QuestionFragmentAdapter(this, questionList, showUserAnswer, catalogId,isReviewMode = isReviewMode, canSubmit = !isReviewMode)
                binding.viewPager.adapter = adapter
            }
            hideLoading()
            isLoading = false
        }
        // Each emission is a pair of question id and new collected flag, sent after
        // changeCollectStatus.
        viewModel.collectState.observe(this) {
            hideLoading()
            //收藏操作成功后需要刷新收藏列表
            setResult(RESULT_CODE_COLLECTED_CHANGE)
            // The flag is applied to the page currently shown, not looked up by id across all
            // pages.
            val data = adapter.data[binding.viewPager.currentItem]
            if (data.isBigQuestion) {
                // Within a big question the child is matched by id; if none matches, only the
                // button changes.
                val subData = data.childQuestionList?.find { d -> d.id == it.first }
                if (subData != null) {
                    subData.isCollect = if (it.second) 1 else 0
                }
            } else {
                data.isCollect = if (it.second) 1 else 0
            }
            // Carries the same flag that was just stored on the question as 1 or 0.
            changeCollectState(it.second)
        }
        viewModel.message.observe(this) {
            ToastUtil.showShort(it)
        }
    }

    /**
     * The label stays constant; only the selected state shows whether the question is collected.
     */
    private fun changeCollectState(collect: Boolean) {
        binding.tvCollect.isSelected = collect
        binding.tvCollect.text = "收藏"
    }

    private fun changeMarkState(mark: Boolean) {
        binding.tvMark.isSelected = mark
        binding.tvMark.text = if (mark) "已标记" else "标记"
    }

    /**
     * Every action is ignored until the adapter exists and holds data.
     */
    open fun setListener() {
        binding.ivBack.setOnClickListener {
            back()
        }
        binding.ivAnswerCard.setOnClickListener {
            if (!::adapter.isInitialized) {
                return@setOnClickListener
            }
            if (adapter.data.isEmpty()) {
                return@setOnClickListener
            }
            showAnswerCard()
        }
        binding.tvCollect.throttleClick {
            if (!::adapter.isInitialized) {
                return@throttleClick
            }
            if (adapter.data.isEmpty()) {
                return@throttleClick
            }
            collect()
        }
        binding.tvMark.throttleFirstClick(interval = 300){
            if (!::adapter.isInitialized) {
                return@throttleFirstClick
            }
            if (adapter.data.isEmpty()) {
                return@throttleFirstClick
            }
            mark()
        }
        // Uses a 500 interval, longer than the 300 used for the mark button.
        binding.tvNext.throttleFirstClick(interval = 500) {
            if (!::adapter.isInitialized) {
                return@throttleFirstClick
            }
            if (adapter.data.isEmpty()) {
                return@throttleFirstClick
            }
            val current = binding.viewPager.currentItem
            val data = adapter.data[current]
            if (data.hasChildQuestion) {
                // Example: with childSize 3 and child index 2, 3 >= 3 so the pager moves on, or
                // the answer card opens on the last page.
                if (data.childQuestionIndex +1 >= data.childSize) {
                    if (current == adapter.itemCount - 1) {
                        showAnswerCard()
                    } else {
                        binding.viewPager.setCurrentItem(current + 1)
                    }
                } else {
                    // Before the last child, the adapter advances to the next child within the
                    // same page.
                    adapter.next(current)
                }
            } else {
                if (current == adapter.itemCount - 1) {
                    showAnswerCard()
                } else {
                    binding.viewPager.setCurrentItem(current + 1)
                }
            }
        }
    }

    /**
     * Empty here; takes a question type as an Int.
     */
    open fun showQuestionIntroduce(questionType:Int){

    }

    /**
     * Only raises the loading flag; the data observer clears it.
     */
    override fun loadData() {
        isLoading = true
    }

    /**
     * Reaches ViewPager2's private mRecyclerView and RecyclerView's private mTouchSlop by
     * reflection and triples the slop, e.g. 8 becomes 24, so a longer drag is needed to turn a
     * page. getDeclaredField throws NoSuchFieldException if either private name is absent.
     */
    private fun ViewPager2.changeSlop() {
        val declaredField: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        declaredField.isAccessible = true
        val recyclerView: Any? =declaredField.get(this)
        val sloppageField: Field =
            RecyclerView::class.java.getDeclaredField("mTouchSlop")
        sloppageField.isAccessible = true
        val sloppage: Int = sloppageField.get(recyclerView) as Int
        sloppageField.set(recyclerView, sloppage * 3)
    }

    /**
     * Sends the collect toggle for the selected child of a big question, or for the page item
     * otherwise. The loading state stays until collectState arrives.
     */
    private fun collect() {
        if (adapter.data.isEmpty()) {
            return
        }
        showLoading()
        val data = adapter.data[binding.viewPager.currentItem]
        var childQuestionId = -1
        if (data.isBigQuestion) {
            if (data.childQuestionList != null) {
                childQuestionId = data.childQuestionList?.get(data.childQuestionIndex)?.id ?: -1
            }
        }
        // A child id of -1 (not a big question, no child list, or a null child) falls back to the
        // page item's id.
        childQuestionId = if (childQuestionId < 0) {
            data.id
        } else {
            childQuestionId
        }
        // The new status is the opposite of the button's selected state: unselected sends 1,
        // selected sends 0.
        val collectStatus = if (!binding.tvCollect.isSelected) 1 else 0
        viewModel.changeCollectStatus(catalogId, childQuestionId, collectStatus)
    }

    /**
     * Toggles the mark only on the local question objects; no view model call is made here.
     */
    private fun mark() {
        if (adapter.data.isEmpty()) {
            return
        }
        val data = adapter.data[binding.viewPager.currentItem]
        if (data.isBigQuestion) {
            data.childQuestionList?.let { childDataList ->
                val subData = childDataList[data.childQuestionIndex]
                if (subData != null) {
                    subData.isMarked = !subData.isMarked
                    changeMarkState(subData.isMarked)
                }
            }
        } else {
            data.isMarked = !data.isMarked
            changeMarkState(data.isMarked)
        }

    }

    /**
     * Rebuilds userAnswerList, then opens the card on the zero-based absolute number of the
     * current question.
     */
    private fun showAnswerCard() {
        if (adapter.data.isEmpty()) {
            return
        }

        extractAnswer()
        val data = adapter.data[binding.viewPager.currentItem]
        // Example: questionNumber 4 and child index 2 give position 6, one less than the number
        // shown in the bar.
        val position = data.questionNumber + data.childQuestionIndex
        val fragment = AnswerCardFragment.newInstance(userAnswerList,position, isReviewMode)
        // The card reports a pair of page index and child index.
        fragment.setOnItemClickListener {
            setCurrentItem(it.first,it.second)
        }
        fragment.setOnSubmitListener {
            submit()
        }
        fragment.show(supportFragmentManager, "card")
    }

    open fun submit(){

    }

    /**
     * For an item with children the child index is set first, so the adapter shows that child when
     * asked to.
     */
    protected fun setCurrentItem(questionIndex:Int,childIndex:Int){
        val data=adapter.data[questionIndex]
        if(data.hasChildQuestion){
            data.childQuestionIndex=childIndex
            adapter.setCurrentItem(questionIndex)
        }
        // Jumps without smooth scrolling, so intermediate pages are not selected on the way.
        binding.viewPager.setCurrentItem(questionIndex,false)
    }

    /**
     * Empty here; called on every page selection and every child question change.
     */
    protected open fun uploadAnswer(){

    }

    /**
     * In answer mode each introduction page adds one placeholder titled with its question type
     * name and is skipped. In review mode no item is skipped, and one placeholder is added per
     * distinct question type name, the first time that name appears.
     */
    protected fun extractAnswer() {
        userAnswerList.clear()
        questionList.forEach { data ->
            if(isReviewMode){
                val introduce=userAnswerList.find { it.name==data.questionTypeName }
                if(introduce==null){
                    userAnswerList.add(ExamUserAnswer(0, arrayListOf(), 0,data.questionTypeName))
                }
            }else{
                //介绍页面只加入以题型名称为标题的占位项
                if (data.isIntroduce) {
                    userAnswerList.add(ExamUserAnswer(0, arrayListOf(), 0,data.questionTypeName))
                    return@forEach
                }
            }
            if (data.hasChildQuestion) {
                val childDataList = data.childQuestionList
                if (childDataList != null) {
                    for ((index, subData) in childDataList.withIndex()) {
                        // Review mode maps the stored result through convertResult and uses 0 when
                        // unanswered; answer mode uses answerResult directly.
                        val result = if (isReviewMode) {
                            if (subData.hasAnswered()) convertResult(subData.result) else 0
                        } else {
                            subData.answerResult
                        }
                        val userAnswer = ExamUserAnswer(
                            subData.id,
                            subData.myAnswer,
                            result,
                            ""
                        )
                        userAnswer.isMarked = subData.isMarked
                        userAnswer.questionNumber=data.questionNumber
                        // questionPosition is the item's index in questionList, found by indexOf;
                        // childQuestionPosition is the child's index within its parent.
                        userAnswer.questionPosition=questionList.indexOf(data)
                        userAnswer.childQuestionPosition=index
                        userAnswerList.add(userAnswer)
                        // One answered question anywhere is enough to flip the flag.
                        if (answerIsEmpty && subData.hasAnswered()) {
                            answerIsEmpty = false
                        }
                    }
                }
            } else {
                val result = if (isReviewMode) {
                    if (data.hasAnswered()) convertResult(data.result) else 0
                } else {
                    data.answerResult
                }
                val userAnswer = ExamUserAnswer(
                    data.id,
                    data.myAnswer,
                    result,
                    ""
                )
                userAnswer.questionPosition=questionList.indexOf(data)
                userAnswer.questionNumber=data.questionNumber
                userAnswer.isMarked = data.isMarked
                userAnswerList.add(userAnswer)
                if (answerIsEmpty && data.hasAnswered()) {
                    answerIsEmpty = false
                }
            }
        }
    }

    /**
     * 作答状态转为答题卡状态
     */
    private fun convertResult(result: Int?): Int {
        // Example: 1 becomes 3, 2 stays 2, and null or any other value becomes 1. Callers pass 0
        // themselves for unanswered questions.
        return when(result){
            1->3
            2->2
            else->1
        }
    }

    companion object {
        /**
         * Set as the activity result after each collect or uncollect, so the caller can refresh
         * its collection list.
         */
        const val RESULT_CODE_COLLECTED_CHANGE = 567
    }

    override fun onResume() {
        super.onResume()
        // Exceptions from resuming stem audio are caught and printed so they cannot crash
        // onResume.
        try {
            if (::adapter.isInitialized) {
                adapter.autoResumeStemAudio(binding.viewPager.currentItem)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pauses stem audio and analysis media on the current page; exceptions are caught and printed.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (::adapter.isInitialized) {
                adapter.autoPauseStemAudio(binding.viewPager.currentItem)
                adapter.autoPauseAnalysisMedia(binding.viewPager.currentItem)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The video view gets each key first, and the default handling runs only when its onKeyDown
     * returns true. With no video view the default always runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var needDoDefault = true
        PolyvVideoManager.getInstance().videoView?.let {
            needDoDefault = it.onKeyDown(keyCode, event)
        }
        return if (needDoDefault) super.onKeyDown(keyCode, event) else false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the orientation listener set in onCreate.
        PolyvVideoManager.getInstance().clearListener()
    }

    /**
     * Empty here; called when the back icon is tapped.
     */
    open fun back() {

    }
}
