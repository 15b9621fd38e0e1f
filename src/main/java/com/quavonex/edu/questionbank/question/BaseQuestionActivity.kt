/*
 * Runs a paged question player: a ViewPager2 shows one outer question per page, and some pages
 * hold several child questions. onCreate reads the intent extras, then sets up the pager, the
 * ViewModel observers and the click handlers in that order. Each batch from viewModel.data is
 * numbered into a flat running count and appended to the adapter. Page changes and child-index
 * events save the answer, update the counter, the collect state and the next-button label, and ask
 * for the next page when the user nears the end. The two video managers' orientation callbacks
 * move the shared video view between its page and the window's content root.
 */
package com.quavonex.edu.questionbank.question

import android.os.Bundle
import android.util.Log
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
import com.quavonex.edu.questionbank.BaseActivity
import com.quavonex.edu.questionbank.databinding.ActivityNewQuestionBinding
import com.quavonex.edu.questionbank.network.model.QuestionData
import com.quavonex.edu.questionbank.network.model.UserAnswer
import com.youth.banner.transformer.AlphaPageTransformer

/**
 * Left open so subclasses supply loadData, back, submit and uploadAnswer. The base versions of
 * these hooks are empty or only set the loading flag.
 */
open class BaseQuestionActivity : BaseActivity() {

    /**
     * Copied into showAnalysis of every loaded question and child. It also picks the label shown
     * on the last question.
     */
    protected var isReviewMode = false

    protected lateinit var binding: ActivityNewQuestionBinding

    protected lateinit var viewModel: NewQuestionViewModel

    protected lateinit var adapter: QuestionFragmentAdapter

    /**
     * Running total of numbered items across all loaded pages. Each child question counts as one,
     * and a question without children counts as one. It is shown as the total and used as the
     * threshold in loadMore.
     */
    protected var questionNumber = 0

    /**
     * False only when questionSourceType is 2. It is passed to the adapter when the adapter is
     * built.
     */
    protected var showUserAnswer = true

    companion object{
        /**
         * Lives in the companion object, so every instance shares it. getPageIndexOrNull and
         * getLastQuestion do anything only when it is non-null.
         */
        var PAGE_SIZE:Int? = null

         /**
          * Set as the activity result whenever a collect toggle comes back from the ViewModel.
          */
         @JvmField
         val RESULT_CODE_COLLECTED_CHANGE = 567

        @JvmField
        val RESULT_CODE_WRONG_CHANGE = 5679
    }


    /**
     * Starts at 1, and loadMore increments it before each request. Page 1 is treated specially: an
     * empty result finishes the activity, and its data replaces questionList.
     */
    protected var pageIndex = 1

    protected var title = ""

    protected var recordId = 0


    protected var catalogId = 0

    protected var modeId = 0

    protected var questionSourceType = 0  // 来源

    /**
     * Outer questions only. extractAnswer walks this list, and the adapter is built on it when the
     * first page arrives.
     */
    protected val questionList: ArrayList<QuestionData> = arrayListOf()  //外层题目列表 不包含子题

    /**
     * Rebuilt by extractAnswer, with one entry per child question or per question without
     * children. It is handed to the answer card.
     */
    protected val userAnswerList: ArrayList<UserAnswer> = arrayListOf() //外层题目列表 包含子题

    /**
     * Only extractAnswer changes it, and only from true to false, once it finds any answered item.
     */
    protected var answerIsEmpty = true

    /**
     * Set by loadData and cleared when a non-empty page arrives. This stops loadMore from firing
     * overlapping requests.
     */
    private var isLoading = false

    private var noMoreData = false

    /**
     * Page selected last time. It is used to skip a repeated selection and to stop media on the
     * page being left.
     */
    private var lastItemIndex = -1  //上一次指定的position

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        title = intent.getStringExtra("title") ?: ""
        catalogId = intent.getIntExtra("catalog_id", 0)
        modeId = intent.getIntExtra("mode_id", 0)
        // Defaults to -1 when the extra is absent, while the other int extras default to 0.
        recordId = intent.getIntExtra("record_id", -1)
        questionSourceType = intent.getIntExtra("question_source_type", 0)

        showUserAnswer = questionSourceType != 2

        binding = ActivityNewQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTitle.text = title


        // Source type 4 hides the collect button entirely.
        if (questionSourceType == 4){
            binding.tvCollect.visibility = View.GONE
        }

        // bindViewModel must run before loadReportTag below, because viewModel is lateinit and is
        // only assigned there.
        initViewPager()
        bindViewModel()
        setListener()

        viewModel.loadReportTag()

        // Fired when the child index changes inside a multi-part question. The flat index is
        // questionNumber plus childQuestionIndex. For example, start 10 and child 2 give flat 12,
        // shown as 13. If the total is 13, it is the last item and the label switches.
        EventUtils.subscribe(this, "event_child_question_index_changed", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any?) {
                uploadAnswer()
                val data = adapter.data[binding.viewPager.currentItem]
                loadMore(data.questionNumber+data.childQuestionIndex)
                binding.tvQuestionIndex.text = String.format("%d", data.questionNumber+data.childQuestionIndex+1)

                if (data.questionNumber+data.childQuestionIndex+1 == questionNumber){
                    binding.tvNext.text =  if(isReviewMode) "答题卡" else "提交"
                }else{
                    binding.tvNext.text = "下一题"
                }
                val datum = data.childQuestionList?.get(data.childQuestionIndex)
                if (datum != null) {
                    binding.tvCollect.isSelected = datum.isCollected
                }
            }
        })

        // Landscape handler: goes fullscreen with immersive flags and detaches the video view from
        // its current container. It then adds the view to the window's content root at
        // MATCH_PARENT (-1) in both dimensions.
        VideoManager.getInstance()
            .setListener(object : ScreenOrientationChangeListener {
                override fun landscapeScreen() {
                    VideoManager.getInstance().videoView?.let {
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                        )
                        it.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        )
                        // removeAllViews clears every child of that parent, not only the video
                        // view.
                        val videoViewParent = VideoManager.getInstance().videoView?.parent
                        if (videoViewParent is ViewGroup) {
                            videoViewParent.removeAllViews()
                        }
                        // 全屏显示，增加View到Activity最外层
                        val decorView = findViewById<ViewGroup>(android.R.id.content)
                        val layoutParams = FrameLayout.LayoutParams(
                            -1, -1
                        )
                        decorView.addView(it, layoutParams)
                    }
                }

                // Portrait handler: the light-status-bar flag is posted so it is applied after the
                // pending layout pass. If the current page is a big question, the adapter
                // re-places the view for that page. Otherwise the view returns to the manager's
                // own parent.
                override fun portraitScreen() {
                    VideoManager.getInstance().videoView?.let {
                        it.post { it.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)}
                        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        val videoViewParent = VideoManager.getInstance().videoView?.parent
                        if (videoViewParent is ViewGroup) {
                            videoViewParent.removeView(it)
                        }
                        if (adapter.data[binding.viewPager.currentItem].isBigQuestion){
                            adapter.update(binding.viewPager.currentItem)
                        }else{
                            val layoutParams = FrameLayout.LayoutParams(
                                -1, -1
                            )
                            VideoManager.getInstance().parent?.addView(it, layoutParams)
                        }

                    }
                }

            })

        // Same landscape and portrait flow as above, applied to the second video manager and its
        // own video view and parent.
        PolyvVideoManager.getInstance()
            .setListener(object : ScreenOrientationChangeListener {
                override fun landscapeScreen() {
                    PolyvVideoManager.getInstance().videoView?.let {
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                        )
                        it.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        )
                        val videoViewParent = PolyvVideoManager.getInstance().videoView?.parent
                        if (videoViewParent is ViewGroup) {
                            videoViewParent.removeAllViews()
                        }
                        // 全屏显示，增加View到Activity最外层
                        val decorView = findViewById<ViewGroup>(android.R.id.content)
                        val layoutParams = FrameLayout.LayoutParams(
                            -1, -1
                        )
                        decorView.addView(it, layoutParams)
                    }
                }

                override fun portraitScreen() {
                    PolyvVideoManager.getInstance().videoView?.let {
                        it.post { it.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) }
                        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        val videoViewParent = PolyvVideoManager.getInstance().videoView?.parent
                        if (videoViewParent is ViewGroup) {
                            Log.d("ccc", "BaseQuestionActivity.portraitScreen: removeView")
                            videoViewParent.removeView(it)
                        }
                        if (adapter.data[binding.viewPager.currentItem].isBigQuestion) {
                            adapter.update(binding.viewPager.currentItem)
                            Log.d("ccc", "BaseQuestionActivity.portraitScreen: isBigQuestion")
                        } else {
                            val layoutParams = FrameLayout.LayoutParams(
                                -1, -1
                            )
                            PolyvVideoManager.getInstance().parent?.addView(it, layoutParams)
                        }

                    }
                }

            })

    }


    /**
     * Configures the pager. Every selection runs uploadAnswer, media switching, loadMore, the
     * counter, the collect state and the next label.
     */
    private fun initViewPager() {
        // Must run before the adapter is attached. It changes drag sensitivity on the pager's
        // inner RecyclerView.
        changeSlop(binding.viewPager)
        // Source type 1 keeps the default page transition, and every other type fades between
        // pages.
        if (questionSourceType != 1){
            binding.viewPager.setPageTransformer(AlphaPageTransformer())
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Runs before the duplicate check, so even a re-selection of the same page saves
                // the current answer.
                uploadAnswer()
                if (position == lastItemIndex){
                    return
                }
                val data = adapter.data[position]
                // Big-question pages host the video view inside the page, so the adapter is told
                // to place it there.
                if (data.isBigQuestion){
                    adapter.setVideoView(position)
                }
                loadMore(data.questionNumber+data.childQuestionIndex)
                // The bounds check means the first selection (lastItemIndex -1) pauses nothing. A
                // stale index past the end is also ignored.
                if (lastItemIndex > -1 && lastItemIndex <= (adapter.data.size -1)){
                    adapter.pauseStemAudio(lastItemIndex)
                    adapter.stopMedia(lastItemIndex)
                }

                binding.tvQuestionIndex.text = String.format("%d", data.questionNumber+data.childQuestionIndex+1)
                if (adapter.data.isNotEmpty()){
                    // For a big question, the collect icon reflects the currently shown child
                    // rather than the outer question.
                    if (data.isBigQuestion){
                        if (data.childQuestionList != null) {
                            binding.tvCollect.isSelected = data.childQuestionList!!.get(data.childQuestionIndex).isCollected
                        }
                    }else{
                        binding.tvCollect.isSelected = adapter.data[position].isCollected
                    }
                }
                lastItemIndex = position

                // With children, "last" is judged by the flat number against questionNumber.
                // Without children, it is judged by the adapter position, where position
                // itemCount-1 is the final page.
                if(data.hasChildQuestion){
                    if (data.questionNumber+data.childQuestionIndex+1 == questionNumber){
                        binding.tvNext.text = if(isReviewMode) "答题卡" else "提交"
                    }else{
                        binding.tvNext.text = "下一题"
                    }
                }else{
                    if (position == adapter.itemCount -1){
                        binding.tvNext.text = if(isReviewMode) "答题卡" else "提交"
                    }else{
                        binding.tvNext.text = "下一题"
                    }
                }
            }
        })
    }


    /**
     * Open so subclasses can add observers. It creates the ViewModel and wires loading, paging,
     * collect and message results into the UI.
     */
    open fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(NewQuestionViewModel::class.java)

        viewModel.noMoreData.observe(this){
            noMoreData = it
        }

        viewModel.data.observe(this) {

            // A null or empty first page means nothing to answer, so the activity closes. An empty
            // later page only hides the loader.
            if (pageIndex == 1 && it.isNullOrEmpty()) {
                ToastUtil.showShort("未获取到题目数据")
                hideLoading()
                finish()
                return@observe
            }else if (it.isEmpty()){
                hideLoading()
                return@observe
            }
            // loadMore sets this flag before requesting, and it is cleared once real data arrives.
            needReloadAfterLogin = false
            val tempList: ArrayList<QuestionData> = arrayListOf()
            tempList.addAll(it)

            /*
                对之前题目的结果进行处理
             */
            getLastQuestion()?.let {data->
                questionNumber = data.questionNumber
                data.childQuestionList?.forEach {
                    questionNumber++
                    it.showAnalysis = isReviewMode
                }
                adapter.notifyDataChanged(adapter.data.indexOf(data))
            }
            // Each item gets the counter as its start number. Children advance the counter by one
            // each, and a question without children advances it by one. For example, starting at 0
            // with a plain question, a 3-child question and another plain question, the starts are
            // 0, 1 and 4, and the counter ends at 5.
            tempList.forEach {
                it.questionNumber = questionNumber
                it.showAnalysis = isReviewMode
                if (it.hasChildQuestion){
                    it.childQuestionList?.forEach {item->
                        questionNumber++
                        item.showAnalysis = isReviewMode
                    }
                }else{
                    questionNumber++
                }
            }

            // Only page 1 replaces questionList. Later pages go to adapter.data below.
            if (pageIndex == 1){
                questionList.clear()
                questionList.addAll(tempList)
            }

            binding.tvQuestionCount.text = String.format("/%d", questionNumber)

            // Later batches are appended and announced as a range insert, so existing pages keep
            // their state. The first batch builds the adapter on questionList.
            if (::adapter.isInitialized) {
                val startIndex = adapter.data.size
                adapter.data.addAll(tempList)
                adapter.notifyItemRangeInserted(startIndex, tempList.size)
            } else {
                adapter = QuestionFragmentAdapter(
                    this@BaseQuestionActivity,
                    questionList,
                    showUserAnswer,
                    catalogId
                )
                binding.viewPager.adapter = adapter
            }

            hideLoading()
            isLoading = false
        }

        // The pair holds the question id and the new collected flag. The matching child, or the
        // outer question, is updated locally so the icon stays right when the user pages back.
        viewModel.collectState.observe(this) {

            hideLoading()

            setResult(RESULT_CODE_COLLECTED_CHANGE)
            EventUtils.postEvent("EVENT_UPDATE_QUESTION_DATA")
            val data= adapter.data[binding.viewPager.currentItem]
            if (data.isBigQuestion){
                data.childQuestionList?.find { datum-> datum.id == it.first}?.isCollect = if (it.second) 1 else 0
            }else{
                data.isCollect = if (it.second) 1 else 0
            }

            binding.tvCollect.isSelected = it.second
            if (it.second) {
                ToastUtil.showShort("收藏成功")
            } else {
                ToastUtil.showShort("取消收藏")
            }
        }

        viewModel.message.observe(this){
            ToastUtil.showShort(it)
        }
    }


    /**
     * Requests the next page once the flat index is within 5 of the loaded total. For example,
     * with a total of 20, index 15 triggers a load because 15 + 5 = 20, while index 14 does not.
     * Nothing is requested while a load is pending or after the last page.
     */
    private fun loadMore(currentIndex: Int){
        if (!isLoading && !noMoreData){
            if (currentIndex + 5 >= questionNumber){
                pageIndex++
                needReloadAfterLogin = true
                loadData()
            }
        }
    }

    protected fun getPageIndexOrNull():Int?{
        return PAGE_SIZE?.let { pageIndex }
    }

    /**
     * Returns the final loaded page only when it is a big question, and only when paging is on and
     * the adapter exists.
     */
    protected fun getLastQuestion():QuestionData?{
        return if (PAGE_SIZE != null && ::adapter.isInitialized){
            if (adapter.data.last().isBigQuestion){
                adapter.data.last()
            }else null
        }else null
    }

    /**
     * Reads the pager's inner RecyclerView through reflection and triples its touch slop. A drag
     * then has to travel three times as far before paging starts.
     */
    private fun changeSlop(mViewPager: ViewPager2) {
        // 通过反射找到 RecyclerView
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField[mViewPager]

        // 通过反射找到 touchSlop 值
        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField[recyclerView] as Int

        // 手动放大 touchSlop 值，已达到修改灵敏度的目的
        touchSlopField[recyclerView] = touchSlop * 3
    }


    /**
     * Each handler returns early while adapter.data is empty, so taps before the first page do
     * nothing.
     */
    open fun setListener() {
        binding.ivBack.setOnClickListener {
            back()
        }
        binding.ivAnswerCard.setOnClickListener {
            if (adapter.data.isEmpty()){
                return@setOnClickListener
            }
            showAnswerCard()
        }

        binding.tvAnalysis.setOnClickListener {
            if (adapter.data.isEmpty()){
                return@setOnClickListener
            }
            adapter.showAnalysis(binding.viewPager.currentItem)
        }

        binding.tvCollect.throttleClick {
            if (adapter.data.isEmpty()){
                return@throttleClick
            }
            collect()
        }

        // On a multi-part question, the click advances the child until the last one, where
        // childQuestionIndex + 1 >= childSize. For example, with 3 children, index 2 moves on. On
        // the final page, the answer card opens instead of paging. The 500 ms throttle ignores
        // rapid repeat taps.
        binding.tvNext.throttleFirstClick(500) {
            if (adapter.data.isEmpty()){
                return@throttleFirstClick
            }
            val index = binding.viewPager.currentItem
            val data = adapter.data[index]
            if (data.hasChildQuestion){
                if (data.childQuestionIndex + 1 >= data.childSize){
                    if (binding.viewPager.currentItem == adapter.itemCount -1){
                        showAnswerCard()
                    }else{
                        binding.viewPager.setCurrentItem(index+1)
                    }

                }else{
                    adapter.next(index)
                }
            }else{
                if (binding.viewPager.currentItem == adapter.itemCount -1){
                    showAnswerCard()
                }else{
                    binding.viewPager.setCurrentItem(index+1)
                }
            }
        }
    }

    /**
     * Empty hook, overridden by subclasses.
     */
    open fun back(){}

    open fun submit() {}


    /**
     * The base version only raises the loading flag. loadMore relies on it until the data observer
     * clears it.
     */
    override fun loadData() {
        isLoading = true
    }

    /**
     * Targets the current child's id when a big question has one, and otherwise the outer
     * question's id. The button's selected state decides the request: 0 uncollects and 1 collects.
     */
    private fun collect() {
        if (adapter.data.isEmpty()){
            return
        }
        showLoading()
        val data: QuestionData = adapter.data[binding.viewPager.currentItem]
        var id = -1
        if (data.isBigQuestion){
            id =  data.childQuestionList?.get(data.childQuestionIndex)?.id ?: -1
        }
        val collectedId = if (id < 0) {
            data.id
        }else{
            id
        }
        viewModel.changeCollectStatus(catalogId, collectedId, if (binding.tvCollect.isSelected) 0 else 1)
    }

    /**
     * Empty hook, called on every page selection and every child-index change.
     */
    protected open fun uploadAnswer() {

    }

    /**
     * Rebuilds the answer list first so the card shows current answers. It opens at the current
     * flat index. Tapping an item jumps to that question and child position, and the card's submit
     * calls submit().
     */
    private fun showAnswerCard() {
        if (adapter.data.isEmpty()){
            return
        }
        extractAnswer()
        val data = adapter.data[binding.viewPager.currentItem]
        AnswerCardFragment.newInstance(
            title,
            userAnswerList,
            data.questionNumber+ data.childQuestionIndex,
            isReviewMode
        ).let {
            it.setOnItemClickListener { pair->
                setCurrentItem(pair.first, pair.second)
            }
            it.setOnSubmitListener {
                submit()
            }
            it.show(supportFragmentManager, "card")
        }
    }

    /**
     * For questions with children, the child index is set before the jump so the page opens on
     * that child. The jump is instant, with no smooth scroll.
     */
    protected fun setCurrentItem(questionIndex: Int, childQuestionIndex: Int){
        val data = adapter.data[questionIndex]
        if (data.hasChildQuestion){
            data.childQuestionIndex = childQuestionIndex
            adapter.setCurrentItem(questionIndex)
        }
        binding.viewPager.setCurrentItem(questionIndex, false)
    }


    /**
     * Positions come from indexOf on questionList, which returns the first equal element. Child
     * entries also record their child position.
     */
    protected fun extractAnswer(){
        userAnswerList.clear()
        questionList.forEach { question->
            if (question.hasChildQuestion) {
                question.childQuestionList?.forEachIndexed { index, it ->
                    val userAnswer = UserAnswer(it.id, it.myAnswer, it.answerResult, it.userAnswerImg)
                    userAnswer.questionPosition = questionList.indexOf(question)
                    userAnswer.childQuestionPosition = index
                    userAnswerList.add(userAnswer)
                    if (answerIsEmpty){
                        if (it.hasAnswered()){
                            answerIsEmpty = false
                        }
                    }
                }
            }else{
                val userAnswer = UserAnswer(question.id, question.myAnswer, question.answerResult, question.userAnswerImg)
                userAnswer.questionPosition = questionList.indexOf(question)
                userAnswerList.add(userAnswer)
                if (answerIsEmpty){
                    if (question.hasAnswered()){
                        answerIsEmpty = false
                    }
                }
            }
        }
    }


    /**
     * Resumes the current page's stem audio. Any exception is only printed so the resume goes
     * ahead.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (::adapter.isInitialized){
                adapter.autoResumeStemAudio(binding.viewPager.currentItem)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Pauses both the stem audio and the analysis media of the visible page.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (::adapter.isInitialized){
                adapter.autoPauseStemAudio(binding.viewPager.currentItem)
                adapter.autoPauseAnalysisMedia(binding.viewPager.currentItem)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    /**
     * Each existing video view sees the key first. If it returns false, the activity returns false
     * without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        VideoManager.getInstance().videoView?.let {
            if (!it.onKeyDown(keyCode, event)) {
                return false
            }
        }
        PolyvVideoManager.getInstance().videoView?.let {
            if (!it.onKeyDown(keyCode, event)) {
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The listeners set in onCreate capture this activity. Clearing them drops those references
     * from the managers.
     */
    override fun onDestroy() {
        super.onDestroy()
        PolyvVideoManager.getInstance().clearListener()
        VideoManager.getInstance().clearListener()
    }


}
