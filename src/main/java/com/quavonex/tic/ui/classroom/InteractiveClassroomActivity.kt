/*
 * Runs the screen for a live interactive classroom. onCreate reads the course and session extras
 * from the launching Intent and inflates the binding. It then sets up the message list, the view
 * model observers, the gestures, the listeners and the classroom manager in that order, and
 * finally requests the sensitive word list. InteractiveClassroomManager renders into mainView and
 * videoView and reports join, render and exit events through a listener; joining the group
 * attaches the chat fragment, whose presenter feeds messages into the overlay list.
 * currentScreenMode and isBoardInMain hold the layout state that the orientation, back and swap
 * handlers read and change.
 */
package com.quavonex.tic.ui.classroom

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.quavonex.common.share.ShareUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.tic.InteractiveClassData
import com.quavonex.tic.R
import com.quavonex.chat.SensitiveWordsUtil
import com.quavonex.tic.databinding.ActivityInteractiveClassroomBinding
import com.quavonex.tic.ui.ClassroomViewModel
import com.quavonex.tic.view.ControlView
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean

/**
 * 直播互动课堂
 */
class InteractiveClassroomActivity : AppCompatActivity() {

    private lateinit var binding: ActivityInteractiveClassroomBinding
    /**
     * Null until initManager runs; every lifecycle forward uses ?., so a call made before creation
     * is skipped.
     */
    private var manager: InteractiveClassroomManager? = null
    /**
     * The session values below come from the Intent; a missing extra leaves 0 or an empty string.
     */
    private var sdkAppId = 0
    private var classId: String = ""
    private var groupId: String = ""
    private var userId: String = ""
    private var userSig: String = ""
    /**
     * Passed to the manager. The gesture overlay also reads it: only when this is true, the screen
     * is landscape and the board is main do touches pass through to the board.
     */
    private var drawBoardEnable = false
    private var courseId: Int = 0
    private var title = ""
    private var teacherName = ""
    private var cover = ""

    /**
     * True while mainView sits in the large container. Each switchView call flips it, so it must
     * stay in step with the real parent swap.
     */
    private var isBoardInMain: Boolean = true

    private lateinit var viewModel: ClassroomViewModel

    private lateinit var adapter: MessageAdapter

    // 当前屏幕模式（竖屏、横屏）
    private var currentScreenMode = SCREEN_MODE_PORTRAIT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 禁止屏幕休眠
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )  // 防录屏

        // course_id falls back to 1, while sdk_app_id falls back to 0.
        courseId = intent.getIntExtra("course_id", 1)
        title = intent.getStringExtra("title") ?: ""
        teacherName = intent.getStringExtra("teacher_name") ?: ""
        cover = intent.getStringExtra("cover") ?: ""
        sdkAppId = intent.getIntExtra("sdk_app_id", 0)
        classId = intent.getStringExtra("class_id") ?: ""
        groupId = intent.getStringExtra("group_id") ?: ""
        userId = intent.getStringExtra("user_id") ?: ""
        userSig = intent.getStringExtra("user_sig") ?: ""

        binding = ActivityInteractiveClassroomBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The order matters: the adapter must exist before the manager can trigger enterChatroom,
        // and viewModel is lateinit, so bindViewModel must run before loadSensitiveWordList below.
        showInfo()
        initRecyclerView()
        bindViewModel()
        initGesture()
        setListener()
        initManager()

        // The result arrives through the sensitiveWordList observer set up in bindViewModel.
        viewModel.loadSensitiveWordList()
    }

    private fun showInfo() {
        binding.tvTitle.text = title
        binding.tvName.text = teacherName
        showCover()
    }

    private fun showCover() {
        // Glide.with throws for a destroyed activity, so the load is skipped once the activity is
        // gone.
        if (isDestroyed) {
            return
        }
        // The placeholder shows while the image loads and stays if the load fails.
        Glide.with(this)
            .load(cover)
            .centerCrop()
            .placeholder(R.drawable.ic_live_cover_placeholder)
            .error(R.drawable.ic_live_cover_placeholder)
            .into(binding.cover)
    }

    private fun initRecyclerView() {
        adapter = MessageAdapter()
        binding.recyclerView.adapter = adapter
        // User drags cannot scroll the overlay list; only the scrollToPosition calls in
        // enterChatroom move it, keeping the newest message in view.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically() = false
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[ClassroomViewModel::class.java]

        viewModel.sensitiveWordList.observe(this) {
            // The shared list is cleared and then refilled, so a repeated emission replaces the
            // words instead of appending duplicates.
            SensitiveWordsUtil.sensitiveWordList.clear()
            SensitiveWordsUtil.sensitiveWordList.addAll(it)
        }
        viewModel.onlineCount.observe(this) {
            // For example, a count of 25 shows as "25人观看".
            binding.tvWatchCount.text = StringUtil.format("%d人观看", it)
        }
        viewModel.shareLink.observe(this) {
            // A null emission opens no share sheet.
            if (it == null) {
                return@observe
            }
            // A null image URL is passed on as an empty string.
            val fragment = ShareFragment.newInstance(courseId, it.link, it.title, it.content, it.imageUrl ?: "")
            fragment.setDismissListener {
                // On dismissal in landscape, these are the same fullscreen and immersive flags
                // that landscapeScreen sets, so the landscape bars state comes back after the
                // share sheet closes.
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                }
            }
            fragment.show(supportFragmentManager, "share")
        }
        viewModel.mutedState.observe(this) {
            // true means the user is muted, false means the mute was lifted; the control view
            // updates to match.
            if (it) {
                binding.controlView.onMuted()
            } else {
                binding.controlView.onCancelMuted()
            }
        }
        viewModel.kickedFromGroup.observe(this) {
            ToastUtils.showShort("您已被踢出直播间")
            // The manager handles the kick; the toast is the only feedback this activity gives.
            manager?.onKickedFromGroup()
        }
    }

    private var mGestureDetector: GestureDetector? = null
    /**
     * One detector serves both the full-screen overlay and the danmaku overlay.
     */
    private fun initGesture() {
        mGestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            // A single tap toggles the control view. The result is the superclass value, which is
            // false.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // 切换控制界面
                if (binding.controlView.visibility != View.VISIBLE) {
                    binding.controlView.show()
                } else {
                    binding.controlView.hide()
                }
                return super.onSingleTapUp(e)
            }

            override fun onDown(e: MotionEvent): Boolean {
                // 必须要返回 true ，否则不会继续传入后续的事件
                return true
            }
        })
        // 全屏的 View
        binding.gestureView.setOnTouchListener { _, event ->
            // 如果开启了画板功能，且横屏时画板在主界面上，需要不拦截事件，将事件传递给下面的画板
            if (drawBoardEnable && currentScreenMode == SCREEN_MODE_LANDSCAPE && isBoardInMain) {
                false
            } else {
                // After onDestroy clears the detector, the overlay stops consuming touches.
                mGestureDetector?.onTouchEvent(event) ?: false
            }
        }
        // 弹幕的 View
        binding.danmakuGestureView.setOnTouchListener { _, event->
            // 处理弹幕点击事件
            mGestureDetector?.onTouchEvent(event) ?: false
        }
    }

    private fun setListener() {
        // 切换大小画面
        binding.clickView.setOnClickListener {
            switchView()
        }
        binding.controlView.setActionListener(object : ControlView.ActionListener {
            override fun onShareClicked() {
                share()
            }

            override fun onBackPressed() {
                back()
            }

            override fun onScreenModePressed() {
                // 横竖屏切换
                toggleScreenMode()
            }

            override fun onSendMessage(msg: String) {
                viewModel.sendDanmaku(msg)
            }

            override fun onDanmakuSwitch(show: Boolean) {

            }
        })
        binding.cover.setOnClickListener {
            // 切换大小画面
            switchView()

            // The cover stays hidden after the tap until onLiveRenderEnd shows it again.
            binding.coverLayout.visibility = View.INVISIBLE
        }
        // Created here, but enabled only in onResume and disabled in onStop and onDestroy.
        mLandOrientationListener = object : OrientationEventListener(this) {

            // Seeded from the current configuration. After that it records the last sensor zone
            // seen, not the activity's screen mode.
            private var lastOrientation = resources.configuration.orientation

            override fun onOrientationChanged(orientation: Int) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return // 手机平放时，检测不到有效的角度
                }
                // 只检测是否有四个角度的改变(判断两个范围)
                val isLandStart = !(orientation !in 81..99) || !(orientation !in 261..279)
                // Readings of 0..9, 351..359 or 171..189 count as portrait. For example, 180 is
                // portrait.
                val isLandEnd = (orientation < 10 || orientation > 350) || !(orientation !in 171..189)
                //从竖屏到横屏，或者从横屏到竖屏
                if (isLandStart && lastOrientation == Configuration.ORIENTATION_PORTRAIT) { //转到横屏
                    changeToLand()
                }
                if (isLandEnd && lastOrientation == Configuration.ORIENTATION_LANDSCAPE) { //转到竖屏
                    changeToPort()
                }
                // Readings between the zones leave lastOrientation unchanged, so a tilt near 45
                // degrees never flips the mode.
                if (isLandStart) {
                    lastOrientation = Configuration.ORIENTATION_LANDSCAPE
                }
                if (isLandEnd) {
                    lastOrientation = Configuration.ORIENTATION_PORTRAIT
                }
            }
        }
    }
    private var mLandOrientationListener: OrientationEventListener? = null

    private fun initManager() {
        // drawBoardEnable is fixed at construction, so a later change to the field does not reach
        // the manager.
        manager = InteractiveClassroomManager(
            sdkAppId,
            classId,
            groupId,
            userId,
            userSig,
            drawBoardEnable
        )
        // The manager draws into mainView and videoView and reports back through this listener.
        manager?.init(this, binding.mainView, binding.videoView, object :
            InteractiveClassroomListener {

            // The chat fragment is attached only after the group has been joined.
            override fun onJoinGroup() {
                enterChatroom()
            }

            override fun onLiveRenderStart() {
                binding.coverLayout.visibility = View.INVISIBLE
            }

            override fun onLiveRenderEnd() {
                // If the stream view was swapped into the large container, it is swapped back
                // first, so the board is main again while the cover shows.
                if (!isBoardInMain) {
                    switchView()
                }
                binding.coverLayout.visibility = View.VISIBLE
            }

            override fun onLeaveClass() {
                finish()
            }

            override fun onKickout() {
                ToastUtils.showShort("您的账号在其他设备登录")
                finish()
            }

            override fun onLoginFailed() {
                ToastUtils.showShort("进入课堂失败")
                finish()
            }
        })
    }

    private fun enterChatroom() {
        // The value is null when groupId is empty, and then no chat fragment is added.
        val chatInfo: ChatInfo? = getChatInfo()
        if (chatInfo != null) {
            val fragment = ChatFragment()
            val presenter = MyGroupChatPresenter()
            // This listener mirrors chat messages into the overlay adapter and scrolls to the last
            // index after a full load or a single addition.
            presenter.setSyncListener(object : DanmakuSyncListener {
                override fun onMessageListLoad(data: MutableList<TUIMessageBean>) {
                    adapter.setList(data)
                    binding.recyclerView.scrollToPosition(adapter.data.size - 1)
                }

                override fun onMessageAdd(message: TUIMessageBean) {
                    adapter.addData(message)
                    binding.recyclerView.scrollToPosition(adapter.data.size - 1)
                }
            })
            // The presenter is set and its listener started before the transaction attaches the
            // fragment.
            fragment.setPresenter(presenter)
            presenter.initListener()
            val bundle = Bundle()
            bundle.putSerializable("chatInfo", chatInfo)
            // The arguments must be set before the commit below. commitAllowingStateLoss lets a
            // join callback that arrives after onSaveInstanceState commit without throwing, though
            // the transaction may then be lost on restore.
            fragment.setArguments(bundle)
            // 将聊天窗口添加到 Activity 中并展示
            supportFragmentManager.beginTransaction()
                .replace(R.id.chatContainer, fragment)
                .commitAllowingStateLoss()
        }
    }

    private fun getChatInfo(): ChatInfo? {
        // A GroupInfo is used as the ChatInfo so that the chat fragment treats the session as a
        // group.
        val chatInfo: ChatInfo = GroupInfo()
        // 2 为群聊类型
        chatInfo.type = 2
        chatInfo.id = groupId
        // The value is null for an empty id, so enterChatroom can skip the chat.
        return if (TextUtils.isEmpty(chatInfo.id)) {
            null
        } else {
            chatInfo
        }
    }

    private fun switchView() {
        // The flag is flipped first, then the two views trade parents.
        isBoardInMain = !isBoardInMain
        try {
            // Each container is emptied with removeAllViews and then given the other view. Any
            // other child in those containers would be dropped. For example, after one call the
            // main container holds minorView.
            val sharpContainer =
                binding.mainView.parent as ViewGroup
            sharpContainer.removeAllViews()
            val screenContainer = binding.minorView.parent as ViewGroup
            screenContainer.removeAllViews()
            sharpContainer.addView(binding.minorView)
            screenContainer.addView(binding.mainView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun switchView1() {
        try {
            val scaleX: Float =
                1.0f * binding.mainContainer.width / binding.minorContainer.width
            val scaleY: Float =
                1.0f * binding.mainContainer.height / binding.minorContainer.height
            val scaleAnimation = ScaleAnimation(
                1f,
                scaleX,
                1f,
                scaleY,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                1.0f
            )
            scaleAnimation.duration = 300
            val x = (-SizeUtils.dp2px(16f)).toFloat()
            val y = (-binding.minorContainer.height - SizeUtils.dp2px(10f)).toFloat()
            val translateAnimation = TranslateAnimation(0f, x, 0f, y)
            translateAnimation.duration = 300
            val sharpContainer =
                binding.mainView.parent as ViewGroup
            val screenContainer = binding.minorView.parent as ViewGroup
            val animationSet = AnimationSet(true)
            animationSet.addAnimation(scaleAnimation)
            animationSet.addAnimation(translateAnimation)
            animationSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    sharpContainer.removeAllViews()
                }

                override fun onAnimationEnd(animation: Animation) {
                    screenContainer.removeAllViews()
                    sharpContainer.addView(binding.minorView)
                    screenContainer.addView(binding.mainView)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            binding.minorView.startAnimation(animationSet)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The orientation listener calls this; it does nothing if the screen is already landscape.
     */
    fun changeToLand() {
        if (currentScreenMode === SCREEN_MODE_PORTRAIT) {
            changeScreenMode(SCREEN_MODE_LANDSCAPE)
        }
    }

    fun changeToPort() {
        if (currentScreenMode === SCREEN_MODE_LANDSCAPE) {
            changeScreenMode(SCREEN_MODE_PORTRAIT)
        }
    }

    /**
     * Sets the mode and locks requestedOrientation. It also hides chatContainer in landscape, or
     * hides recyclerView and sets compact controls in portrait. The full layout is rebuilt in
     * onConfigurationChanged once the new orientation is reported.
     */
    private fun changeScreenMode(targetMode: Int) {
        if (currentScreenMode != targetMode) {
            currentScreenMode = targetMode
        }
        if (targetMode === SCREEN_MODE_LANDSCAPE) { // 横屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            binding.chatContainer.visibility = View.GONE
        } else { // 竖屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            binding.recyclerView.visibility = View.GONE
            binding.controlView.smallScreenMode()
        }
    }

    override fun onResume() {
        super.onResume()
        // The orientation listener is re-enabled on every resume.
        manager?.onResume()
        mLandOrientationListener?.enable()
    }

    override fun onStop() {
        super.onStop()
        // It is disabled in onStop rather than onPause, so sensor tracking continues while the
        // activity is paused but still visible.
        mLandOrientationListener?.disable()
    }

    /**
     * Switches to the opposite of the current mode; the comments name the mode being switched to.
     */
    private fun toggleScreenMode() {
        if (currentScreenMode === SCREEN_MODE_PORTRAIT) { // 横屏
            changeScreenMode(SCREEN_MODE_LANDSCAPE)
        } else { // 竖屏
            changeScreenMode(SCREEN_MODE_PORTRAIT)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The keyboard is hidden before the layout is rebuilt for the new orientation.
        KeyboardUtils.hideSoftInput(this)
        if (newConfig.orientation === Configuration.ORIENTATION_PORTRAIT) { //竖屏
            portraitScreen()
            binding.chatContainer.visibility = View.VISIBLE
        } else { //横屏
            landscapeScreen()
            binding.recyclerView.visibility = View.VISIBLE
            binding.controlView.fullscreenMode()
        }
        // A layout pass is requested so the new layout params take effect.
        binding.root.requestLayout()
    }

    private fun landscapeScreen() { // 横屏的 UI 设置
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Hides the status and navigation bars; IMMERSIVE_STICKY lets a swipe show them briefly
        // without leaving immersive mode.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        landscapeLayout()
    }

    private fun portraitScreen() { // 竖屏的 UI 设置
        // This resets the visibility flags to only LAYOUT_STABLE, which brings the bars back.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        portraitLayout()
    }

    private fun landscapeLayout() {
        binding.chatContainer.visibility = View.INVISIBLE
        // The minor view is pinned to the top-right corner, 160dp wide; the 16:9 ratio makes it
        // 90dp tall (160 × 9 / 16).
        val minorParams = ConstraintLayout.LayoutParams(SizeUtils.dp2px(160f), 0)
        minorParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        minorParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        minorParams.dimensionRatio = "16:9"
        minorParams.constrainedWidth = false
        binding.minorContainer.layoutParams = minorParams
        // The main view fills the full height and spans from the parent's start to the minor
        // view's start edge.
        val mainParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.MATCH_PARENT)
        mainParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        mainParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        mainParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        mainParams.endToStart = R.id.minorContainer
        binding.mainContainer.layoutParams = mainParams
    }

    private fun portraitLayout() {
        binding.chatContainer.visibility = View.VISIBLE
        // The main view takes the full width, and its height comes from 16:9. For example, a 360dp
        // width gives about 202.5dp of height.
        val mainParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
        mainParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        mainParams.dimensionRatio = "16:9"
        binding.mainContainer.layoutParams = mainParams
        // The minor view keeps its current pixel size, which is the measured size from the
        // landscape layout. It sits 10dp below the main view and 16dp from the start edge.
        val minorParams = ConstraintLayout.LayoutParams(
            binding.minorContainer.width,
            binding.minorContainer.height)
        minorParams.topToBottom = R.id.mainContainer
        minorParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        minorParams.topMargin = SizeUtils.dp2px(10f)
        minorParams.leftMargin = SizeUtils.dp2px(16f)
        minorParams.constrainedWidth = true
        binding.minorContainer.layoutParams = minorParams
    }

    override fun onBackPressed() {
        back()
    }

    private fun back() {
        // In landscape, back first returns to portrait; only in portrait does the manager handle
        // leaving.
        if (currentScreenMode === SCREEN_MODE_LANDSCAPE) {
            changeScreenMode(SCREEN_MODE_PORTRAIT)
        } else {
            manager?.back(this)
        }
    }

    override fun onPause() {
        super.onPause()
        manager?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The manager is released and the listener disabled, and both references are cleared so no
        // callbacks run afterwards.
        manager?.onDestroy()
        mLandOrientationListener?.disable()
        mLandOrientationListener = null
        mGestureDetector = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so ShareUtils can complete share flows started from the share
        // sheet.
        ShareUtils.onActivityResult(requestCode, resultCode, data)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // This runs only on ACTION_DOWN and before dispatch; super is always called, so the touch
        // still reaches the views.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (isShouldHideKeyboard(view, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent?): Boolean {
        // Returns true only when the focused view is an EditText and the touch falls outside its
        // window rectangle. For example, for an EditText at top 1000 that is 100px tall, a touch
        // at y 1200 hides the keyboard. The checks are strict, so a touch exactly on an edge
        // counts as outside.
        if (event == null) {
            return false
        }
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    private fun share() {
        // The result arrives through the shareLink observer, which opens ShareFragment.
        viewModel.getShareLink(courseId, 1)
    }

    companion object {

        /**
         * 屏幕模式
         */
        private const val SCREEN_MODE_PORTRAIT = 0 // 竖屏
        /**
         * Compared with currentScreenMode in every mode check above.
         */
        private const val SCREEN_MODE_LANDSCAPE = 1 // 横屏
        /**
         * 启动课堂
         *
         * @param courseId            课程Id
         * @param title               课程标题
         * @param teacherName         老师名字
         * @param cover               课程封面
         * @param classData           课堂数据
         */
        fun start(
            context: Context,
            courseId: Int,
            title: String,
            teacherName: String,
            cover: String,
            classData: InteractiveClassData
        ) {
            // Null fields in classData fall back to 0 or an empty string, so onCreate never reads
            // a null session value.
            val intent = Intent(context, InteractiveClassroomActivity::class.java).apply {
                putExtra("course_id", courseId)
                putExtra("title", title)
                putExtra("teacher_name", teacherName)
                putExtra("cover", cover)
                putExtra("sdk_app_id", classData.sdkAppId ?: 0)
                putExtra("class_id", classData.roomId ?: "")
                putExtra("group_id", classData.groupId ?: "")
                putExtra("user_id", classData.userId ?: "")
                putExtra("user_sig", classData.userSig ?: "")
            }
            context.startActivity(intent)
        }
    }
}
