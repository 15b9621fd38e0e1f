/*
 * Runs a paged question screen. It reads the title, paper id, review flag and source type from the
 * intent, then inflates the layout and wires the pager, the view model observers and the buttons.
 * Each data emission numbers the new questions and appends them to the pager adapter. The
 * previous/next buttons move the pager, and the last page or the card icon opens an answer card
 * built by extractAnswer. In exam mode with a positive duration, a countdown starts after data
 * arrives and submits the collected answers when it runs out.
 */
package com.quavonex.ai.ui.question

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.quavonex.ai.BaseActivity
import com.quavonex.ai.databinding.ActivityAiQuestionBinding
import com.quavonex.ai.network.model.QuestionData
import com.quavonex.ai.network.model.UserAnswer
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.youth.banner.transformer.AlphaPageTransformer

/**
 * 题目基类
 */
open class BaseQuestionActivity : BaseActivity() {

    /**
     * Values for questionSourceType; only the exam value lets startCountDown show and run a timer.
     */
    companion object {
        //练习模式
        const val QUESTION_SOURCE_TYPE_PRACTICE = 1

        //考试模式
        const val QUESTION_SOURCE_TYPE_EXAM = 2
    }

    protected lateinit var binding: ActivityAiQuestionBinding

    //Viewpager2的适配器
    protected lateinit var adapter: QuestionFragmentAdapter

    /**
     * Assigned in bindViewModel. startCountDown treats viewModel.duration as minutes, since it
     * multiplies it by 60 * 1000.
     */
    protected lateinit var viewModel: BaseQuestionViewModel

    //是否是回顾模式
    protected var isReviewMode = false

    //题目数据
    protected val questionList = arrayListOf<QuestionData>()
    /**
     * Running count of received questions. Each new question takes the current value as its
     * zero-based questionNumber before the count is incremented, so a first batch of 3 gets 0, 1,
     * 2 and leaves the count at 3.
     */
    protected var questionNumber: Int = 0//题目总数
    protected var showUserAnswer: Boolean = true//是否展示用户答案

    /**
     * The data observer treats page 1 as the first load: an empty result there closes the screen,
     * and questionList is only replaced on that page.
     */
    protected var pageIndex = 1
    protected var title = ""
    protected var paperId = 0
    protected var questionSourceType = QUESTION_SOURCE_TYPE_PRACTICE

    protected val userAnswerList = arrayListOf<UserAnswer>()

    //是否答案数据为空
    protected var answerIsEmpty = true

    /**
     * Elapsed exam time in milliseconds, recomputed on every tick as total minus remaining.
     */
    protected var examMillis = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigning systemUiVisibility replaces any earlier flags with the light status bar flag
        // alone.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags

        // Extras are read before inflating so the title, review flag and source type are ready for
        // the views, the observers and the timer.
        title = intent.getStringExtra("title") ?: ""
        paperId = intent.getIntExtra("paper_id", 0)
        isReviewMode = intent.getBooleanExtra("is_reviewMode", false)
        questionSourceType = intent.getIntExtra("question_source_type", QUESTION_SOURCE_TYPE_PRACTICE)
        binding = ActivityAiQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = title

        initViewPager()
        bindViewModel()
        setListener()

        // The analysis button exists only in review mode.
        binding.tvAnalysis.visibility = if (isReviewMode) View.VISIBLE else View.GONE
    }

    //上次选中的页面位置
    private var lastItemIndex = -1

    private fun initViewPager() {
        val viewPager2 = binding.viewPager
        changeSlop(viewPager2)

        binding.viewPager.setPageTransformer(AlphaPageTransformer())
        binding.viewPager.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Starts at -1, so the first selection of position 0 still updates the labels;
                // repeated calls for the same position are skipped.
                if (position == lastItemIndex) return

                // The label shows questionNumber + 1, not the pager position; questionNumber 4
                // shows "5".
                val index = adapter.data[position].questionNumber
                binding.tvQuestionIndex.text = String.format("%d", index + 1)

                lastItemIndex = position
                // On the last page both labels lead to the same action, since tvNext opens the
                // answer card there.
                if (position == adapter.itemCount - 1) {
                    binding.tvNext.text = if (isReviewMode) "答题卡" else "提交"
                } else {
                    binding.tvNext.text = "下一题"
                }
            }
        })
    }

    //是否在加载数据中
    private var isLoading = false

    open fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(BaseQuestionViewModel::class.java)
        viewModel.title.observe(this) {
            binding.tvTitle.text = it
        }
        viewModel.data.observe(this) {
            // On the first page a null or empty result ends the activity; on later pages an empty
            // result only hides loading.
            if (pageIndex == 1 && (it == null || it.isEmpty())) {
                ToastUtil.showShort("未获取到题目数据")
                hideLoading()
                finish()
                return@observe
            }
            if (it.isEmpty()) {
                hideLoading()
                return@observe
            }
            needReloadAfterLogin = false

            // The list is copied, but the QuestionData objects are shared, so numbering and the
            // analysis flag are set on the emitted items themselves.
            val dataList = arrayListOf<QuestionData>()
            dataList.addAll(it)
            //赋值
            for (data in dataList) {
                data.questionNumber = questionNumber
                data.showAnalysis = isReviewMode
                questionNumber += 1
            }
            if (pageIndex == 1) {
                questionList.clear()
                questionList.addAll(dataList)
            }

            binding.tvQuestionCount.text = String.format("/%d", questionNumber)
            // If an adapter already exists, the new items are appended and notified from the old
            // size: 10 existing plus 5 new inserts at 10 with count 5. Otherwise the adapter is
            // created over questionList.
            if (::adapter.isInitialized) {
                val startPositionStart = adapter.data.size
                adapter.data.addAll(dataList)
                adapter.notifyItemRangeInserted(startPositionStart, dataList.size)
            } else {
                adapter = QuestionFragmentAdapter(
                    this,
                    questionList,
                    showUserAnswer,
                    paperId
                )
                binding.viewPager.adapter = adapter
            }

            hideLoading()
            isLoading = false
            // startCountDown cancels any running timer first, so each emission restarts it from
            // the full duration.
            startCountDown()//开始倒计时
        }
        viewModel.message.observe(this) {
            ToastUtil.showShort(it)
        }
    }

    open fun setListener() {
        binding.ivBack.setOnClickListener {
            back()
        }
        binding.ivAnswerCard.setOnClickListener {
            // Every button is ignored until the adapter exists and has data.
            if (!::adapter.isInitialized || adapter.data.isEmpty()) return@setOnClickListener
            showAnswerCard()
        }
        binding.tvAnalysis.setOnClickListener {
            if (!::adapter.isInitialized || adapter.data.isEmpty()) return@setOnClickListener
            adapter.showAnalysis(binding.viewPager.currentItem)
        }
        //上一题
        binding.tvPrevious.throttleClick {
            if (!::adapter.isInitialized || adapter.data.isEmpty()) return@throttleClick
            val currentItem = binding.viewPager.currentItem
            // No-op on the first page.
            if (currentItem > 0) {
                binding.viewPager.currentItem = (currentItem - 1)
            }
        }
        //下一题
        binding.tvNext.throttleFirstClick(500) {
            if (!::adapter.isInitialized || adapter.data.isEmpty()) return@throttleFirstClick
            val currentItem = binding.viewPager.currentItem
            // On the last page the next button opens the answer card instead of paging.
            if (currentItem == adapter.itemCount - 1) {
                //最后一题，显示答题卡
                showAnswerCard()
            } else {
                binding.viewPager.currentItem = (currentItem + 1)
            }
        }
    }

    /**
     * Marks loading; the data observer sets it back to false.
     */
    override fun loadData() {
        isLoading = true
    }

    /**
     * Empty hook for subclasses, like submit and uploadAnswer below.
     */
    open fun back() {}

    open fun submit() {}

    /**
     * 请额外提交答案
     */
    protected open fun uploadAnswer() {}

    /**
     * Reads private fields by reflection; getDeclaredField throws NoSuchFieldException if a field
     * is absent. Doubling a slop of 8 px to 16 px makes a drag travel further before the pager
     * takes it.
     */
    private fun changeSlop(viewPager2: ViewPager2) {
        //通过反射拿到 VoewPager2 里面的 mRecyclerView,再获取最小滑动距离的属性
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.let {
            it.isAccessible = true
            val recyclerView = it.get(viewPager2)
            val touchField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchField.let { it ->
                it.isAccessible = true
                val touchSlop = it.get(recyclerView) as Int
                //改大为原来的2倍使得右滑灵敏度降低
                it.set(recyclerView, touchSlop * 2)
            }
        }
    }

    private fun showAnswerCard() {
        if (adapter.data.isEmpty()) return
        extractAnswer()
        // The card receives the current question's questionNumber rather than the pager position.
        val currentItem = adapter.data[binding.viewPager.currentItem].questionNumber
        val answerCardFragment =
            AnswerCardFragment.newInstance(title, userAnswerList, currentItem, isReviewMode)
        answerCardFragment.setOnItemClickListener {
            // A card item click jumps to that index as a pager position without animation.
            setCurrentItem(it)
        }
        answerCardFragment.setOnSubmitListener {
            submit()
        }
        answerCardFragment.show(supportFragmentManager, "card")
    }

    protected fun setCurrentItem(questionIndex: Int) {
        binding.viewPager.setCurrentItem(questionIndex, false)
    }

    /**
     * Rebuilds userAnswerList from questionList on every call. answerIsEmpty only ever changes
     * from true to false here, once any question reports hasAnswered.
     */
    protected fun extractAnswer() {
        userAnswerList.clear()
        questionList.forEach {
            val userAnswer = UserAnswer(
                it.id,
                it.myAnswer,
                it.answerResult,
                it.userAnswerImg,
                it.questionType
            )
            // Records each answer's position in questionList.
            userAnswer.questionPosition = questionList.indexOf(it)
            userAnswerList.add(userAnswer)
            if (answerIsEmpty && it.hasAnswered()) {
                answerIsEmpty = false
            }
        }
    }

    private var timer: CountDownTimer? = null

    private fun startCountDown() {
        // No timer when the duration is not positive, in review mode, or in practice mode.
        if (viewModel.duration <= 0) return
        if (isReviewMode) return
        if (questionSourceType == QUESTION_SOURCE_TYPE_PRACTICE) return
        binding.tvTime.visibility = View.VISIBLE
        timer?.cancel()
        // Converts minutes to milliseconds with one-second ticks; 30 minutes gives 1,800,000 ms.
        timer = object : CountDownTimer(viewModel.duration * 60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                examMillis = viewModel.duration * 60 * 1000L - millisUntilFinished
                // Remaining seconds are truncated, so 299,500 ms shows as 299 seconds.
                val second = (millisUntilFinished / 1000f).toLong()
                binding.tvTime.text = Utils.formatElapsedTime(second)
                // In the last 300 seconds, the text and icon turn red and stay red.
                if (second <= 300) {
                    TextViewCompat.setCompoundDrawableTintList(
                        binding.tvTime,
                        ColorStateList.valueOf(Color.parseColor("#FB5F53"))
                    )
                    binding.tvTime.setTextColor(Color.parseColor("#FB5F53"))
                }
            }

            // When time runs out, the answers are gathered and submitted together with the full
            // duration.
            override fun onFinish() {
                binding.tvTime.text = Utils.formatElapsedTime(0L)
                // 显示Toast提示
                showToast("考试时间结束，自动交卷")
                extractAnswer()
                showLoading()
                viewModel.submitAnswer(
                    paperId, userAnswerList, viewModel.duration
                )
            }
        }
        timer?.start()
    }

    /**
     * Cancelling here stops any ticks from touching views after the activity is destroyed.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }
}
