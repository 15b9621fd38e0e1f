/*
 * Base activity for a live classroom screen. onCreate reads course and chat settings from the
 * launching Intent. A subclass then assigns the protected view fields and calls initView, which
 * wires ClassroomViewModel LiveData to those views, sets up tap gestures, the ControlView
 * callbacks, the danmaku list and the room manager. Screen rotation comes from two sources: the
 * ControlView button and a sensor-based OrientationEventListener. Both go through
 * changeScreenMode, which requests an orientation, and onConfigurationChanged then applies the
 * matching system-bar flags and container layout. Lifecycle callbacks are forwarded to
 * baseRoomManager, and the orientation listener runs only between onResume and onStop.
 */
package com.quavonex.tic.ui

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
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.quavonex.common.share.ShareUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.tic.R
import com.quavonex.chat.SensitiveWordsUtil
import com.quavonex.tic.ui.classroom.ChatFragment
import com.quavonex.tic.ui.classroom.CustomMessageListener
import com.quavonex.tic.ui.classroom.CustomMessageType
import com.quavonex.tic.ui.classroom.DanmakuSyncListener
import com.quavonex.tic.ui.classroom.MyGroupChatPresenter
import com.quavonex.tic.ui.classroom.ShareFragment
import com.quavonex.tic.ui.smallclass.MessageAdapter
import com.quavonex.tic.view.ControlView
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean

/**
 * 教室主页面基础类
 */

open class BaseClassroomActivity : AppCompatActivity() {
    /**
     * The two values that currentScreenMode can hold; they are independent of the Configuration
     * orientation constants.
     */
    companion object {
        /**
         * 竖屏
         */
        private const val SCREEN_MODE_PORTRAIT = 0

        /**
         * 横屏
         */
        private const val SCREEN_MODE_LANDSCAPE = 1
    }

    //domain
    protected var baseRoomManager: BaseRoomManager? = null

    //data
    protected var courseId = 0
    protected var title:String = ""
    protected var teacherName:String = ""
    protected var cover:String = ""
    /**
     * Filled from Intent extras in onCreate. A missing string extra becomes an empty string, and a
     * missing sdk_app_id becomes 0.
     */
    protected var sdkAppId = 0
    protected var classId: String = ""
    protected var groupId: String = ""
    protected var userId: String = ""
    protected var userSig: String = ""

    /**
     * Overlay toggled by taps on gestureView, danmakuGestureView and list items; it also receives
     * mute state and the small-screen or fullscreen mode.
     */
    protected var controlView: ControlView? = null

    protected var tvWatchCount: TextView? = null //观看人数
    /**
     * Both views feed touches to the same GestureDetector, so a single tap on either one toggles
     * controlView.
     */
    protected var gestureView: View? = null
    protected var danmakuGestureView: View? = null
    protected var clickView: View? = null

    /**
     * Shown in portrait and hidden in landscape by landscapeLayout and changeScreenMode.
     */
    protected var chatLayout: View? = null
    /**
     * Danmaku list, filled from the chat presenter's DanmakuSyncListener in enterChatroom.
     */
    protected var recyclerView: RecyclerView? = null
    /**
     * Repositioned with freshly built ConstraintLayout.LayoutParams on each orientation change, so
     * they take effect only inside a ConstraintLayout parent.
     */
    protected var mainContainer: FrameLayout? = null
    protected var minorContainer: FrameLayout? = null

    //data
    protected var isDanmakuVisible = false

    //viewModel
    protected lateinit var adapter: MessageAdapter
    /**
     * Both are set only inside initView (bindViewModel and initRecyclerView), so touching them
     * earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var viewModel: ClassroomViewModel

    /**
     * Tracks the last mode requested through changeScreenMode, not the configuration the system is
     * currently in.
     */
    private var currentScreenMode: Int = SCREEN_MODE_PORTRAIT   //全屏状态
    private var mGestureDetector: GestureDetector? = null
    private var mLandOrientationListener: OrientationEventListener? = null
    /**
     * While false, single taps are still consumed but no longer toggle controlView.
     */
    private var gestureDetectorEnable = true

    /**
     * FLAG_SECURE keeps the window out of screenshots and screen recordings, and the
     * keep-screen-on flag stops the display from sleeping during the class.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)//保持屏幕常亮
        //不允许截屏,录屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // A missing course_id falls back to 1, not 0. That value is later passed to ShareFragment
        // and to getShareLink.
        courseId = intent.getIntExtra("course_id", 1)
        title = intent.getStringExtra("title") ?: ""
        teacherName = intent.getStringExtra("teacher_name") ?: ""
        cover = intent.getStringExtra("cover") ?: ""

        sdkAppId = intent.getIntExtra("sdk_app_id", 0)
        classId = intent.getStringExtra("class_id") ?: ""
        groupId = intent.getStringExtra("group_id") ?: ""
        userId = intent.getStringExtra("user_id") ?: ""
        userSig = intent.getStringExtra("user_sig") ?: ""
    }

    /**
     * Order matters: the observers must exist before loadSensitiveWordList posts its result, and
     * the adapter must exist before enterChatroom's sync listener uses it. Subclasses must assign
     * the view fields first, because the null-safe calls silently skip any view that is still
     * null.
     */
    @CallSuper
    open fun initView() {
        bindViewModel()
        initGesture()
        setListener()
        initRecyclerView()
        initManager()

        viewModel.loadSensitiveWordList()
    }

    protected open fun initManager() {

    }

    /**
     * Tapping a danmaku item toggles controlView exactly as a tap on the gesture views does.
     */
    protected open fun initRecyclerView() {
        adapter = MessageAdapter()
        recyclerView?.adapter = adapter
        val layoutManager = object : LinearLayoutManager(this) {
        }
        recyclerView?.layoutManager = layoutManager

        adapter.setOnItemClickListener { adapter, view, position ->
            if (controlView?.visibility == View.VISIBLE) {
                controlView?.hide()
            } else {
                controlView?.show()
            }
        }
    }

    /**
     * All observers use this activity as LifecycleOwner, so they only deliver while it is at least
     * started and are removed on destroy.
     */
    protected fun bindViewModel() {
        viewModel= ViewModelProvider(this).get(ClassroomViewModel::class.java)
        viewModel.sensitiveWordList.observe(this, Observer {
            // The shared list is cleared and refilled, so a reload replaces the words rather than
            // appending duplicates.
            SensitiveWordsUtil.sensitiveWordList.clear()
            SensitiveWordsUtil.sensitiveWordList.addAll(it)
        })
        viewModel.onlineCount.observe(this, Observer {
            // For example, an online count of 12 is shown as "12人观看".
            tvWatchCount?.text = StringUtil.format("%d人观看", it)
        })
        viewModel.shareLink.observe(this, Observer {
            // A null share link is ignored, so no dialog appears.
            it?.let{ it ->
                val fragment = ShareFragment.newInstance(courseId, it.link, it.title, it.content, it.imageUrl ?: "")
                // When the share dialog closes in landscape, the same fullscreen and immersive
                // flags that landscapeScreen uses are applied again.
                fragment.setDismissListener {
                    //强制隐藏导航按钮
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                        )
                        window.decorView.systemUiVisibility = (SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                or SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                or SYSTEM_UI_FLAG_FULLSCREEN) // hide status bar
                    }
                }
                fragment.show(supportFragmentManager, "share")
            }
        })
        viewModel.mutedState.observe(this, Observer {
            if (it) {
                controlView?.onMuted()
            } else {
                controlView?.onCancelMuted()
            }
        })
        // Shows a toast first, then lets the room manager decide how to leave.
        viewModel.kickedFromGroup.observe(this, Observer {
            ToastUtils.showShort("您已被踢出直播间")
            baseRoomManager?.onKickedFromGroup()
        })
    }

    protected fun initGesture() {
        mGestureDetector =
            GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
                // The super call is returned in both branches, so the result comes from the base
                // SimpleOnGestureListener whether or not controlView was toggled.
                override fun onSingleTapUp(e: MotionEvent?): Boolean {
                    if (!gestureDetectorEnable) {
                        return super.onSingleTapUp(e)
                    }
                    if (controlView?.visibility == View.VISIBLE) {
                        controlView?.hide()
                    } else {
                        controlView?.show()
                    }
                    return super.onSingleTapUp(e)
                }

                // Returning true on the down event makes the touch listener claim the gesture.
                // Without it the later up event would not reach the detector, and onSingleTapUp
                // would never fire.
                override fun onDown(e: MotionEvent?): Boolean {
                    return true
                }
            })
        // After onDestroy clears mGestureDetector, touches fall through as unhandled (false).
        gestureView?.setOnTouchListener { v, event ->
            return@setOnTouchListener mGestureDetector?.onTouchEvent(event) ?: false
        }
        danmakuGestureView?.setOnTouchListener{ v, event ->
            return@setOnTouchListener mGestureDetector?.onTouchEvent(event) ?: false
        }
    }

    /**
     * Routes ControlView actions to this class's private handlers or to overridable hooks. The
     * orientation listener is only created here; onResume enables it.
     */
    @CallSuper
    protected open fun setListener() {
        clickView?.setOnClickListener { clickView() }

        controlView?.setActionListener(object : ControlView.ActionListener {
            override fun onShareClicked() {
                share()
            }

            override fun onBackPressed() {
                back()
            }

            override fun onScreenModePressed() {
                switch()
            }

            override fun onSendMessage(msg: String) {
                // The typed text goes straight to the ViewModel; sensitive-word filtering, if any,
                // is not done here.
                viewModel.sendDanmaku(msg)
            }

            override fun onDanmakuSwitch(show: Boolean) {
                switchDanmaku(show)
            }

        })

        mLandOrientationListener = object : OrientationEventListener(this) {
            // Seeded from the configuration at creation, so the first sensor reading in the same
            // orientation triggers no switch.
            private var lastOrientation = resources.configuration.orientation
            override fun onOrientationChanged(orientation: Int) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return
                }
                // 当前横屏
                val isLandscape = (orientation in 81..99 || orientation in 261..279)
                //当前竖屏
                val isPortrait =
                    (orientation in 0..9 || orientation in 351..360 || orientation in 171..189)
                // For example, going from 0° to 85° gives isLandscape with lastOrientation
                // portrait, so changeToLand runs once. Further readings between 81 and 99 only
                // re-store landscape.
                if (isLandscape && lastOrientation == Configuration.ORIENTATION_PORTRAIT) { //切换到横屏
                    changeToLand()
                }
                if (isPortrait && lastOrientation == Configuration.ORIENTATION_LANDSCAPE) { //切换到竖屏
                    changeToPort()
                }
                if (isLandscape) {
                    lastOrientation = Configuration.ORIENTATION_LANDSCAPE
                }
                if (isPortrait) {
                    lastOrientation = Configuration.ORIENTATION_PORTRAIT
                }
            }
        }
    }

    /**
     * Hook for subclasses, called when clickView is tapped.
     */
    protected open fun clickView() {}

    /**
     * Only starts the request. The result arrives through the shareLink observer in bindViewModel,
     * which opens ShareFragment.
     */
    private fun share() {
        viewModel.getShareLink(courseId, 1)
    }

    /**
     * Hook for subclasses, driven by the danmaku switch on ControlView.
     */
    protected open fun switchDanmaku(show: Boolean) {

    }

    /**
     * Toggles based on currentScreenMode. A rotation requested from the button and one detected by
     * the sensor therefore share the same state.
     */
    private fun switch() {
        if (currentScreenMode == SCREEN_MODE_PORTRAIT) {
            changeScreenMode(SCREEN_MODE_LANDSCAPE)
        } else {
            changeScreenMode(SCREEN_MODE_PORTRAIT)
        }
    }

    /**
     * Does nothing when groupId is empty. Both presenter listeners are set before initListener,
     * and the adapter must already exist because the sync listener writes into it.
     * commitAllowingStateLoss lets the replace go through even after the state has been saved.
     */
    protected fun enterChatroom() {
        val chatInfo = getChatInfo()
        if (chatInfo != null) {
            //进入会话页面
            val fragment = ChatFragment()
            val presenter = MyGroupChatPresenter()
            presenter.setCustomMessageListener(object : CustomMessageListener {
                override fun onReceiveMessage(type: CustomMessageType) {
                    handleMessage(type)
                }
            })
            presenter.setSyncListener(object : DanmakuSyncListener {
                override fun onMessageListLoad(data: MutableList<TUIMessageBean>) {
                    adapter.setList(data)
                    // Scrolls to the newest message after each full load or single addition.
                    recyclerView?.scrollToPosition(adapter.data.size - 1)
                }

                override fun onMessageAdd(message: TUIMessageBean) {
                    adapter.addData(message)
                    recyclerView?.scrollToPosition(adapter.data.size - 1)
                }
            })
            fragment.setPresenter(presenter)
            presenter.initListener()
            val bundle = Bundle()
            // The fragment reads its group info from the "chatInfo" argument.
            bundle.putSerializable("chatInfo", chatInfo)
            fragment.arguments = bundle
            supportFragmentManager.beginTransaction().replace(
                R.id.chatContainer,
                fragment
            ).commitAllowingStateLoss()
        }

    }

    protected open fun handleMessage(messageType: CustomMessageType) {

    }

    /**
     * Builds a GroupInfo for the current groupId, or returns null when groupId is empty, which is
     * what enterChatroom checks.
     */
    private fun getChatInfo(): ChatInfo? { // Group ID
        val chatInfo = GroupInfo()
        chatInfo.type = 2
        chatInfo.id = groupId
        return if (TextUtils.isEmpty(chatInfo.id)) {
            null
        } else chatInfo
    }

    /**
     * The guard prevents re-requesting landscape when the sensor and the button both ask for it.
     */
    internal fun changeToLand() {
        if (currentScreenMode == SCREEN_MODE_PORTRAIT) //当前是竖屏，需要改成横屏
            changeScreenMode(SCREEN_MODE_LANDSCAPE)
    }

    internal fun changeToPort() {
        if (currentScreenMode == SCREEN_MODE_LANDSCAPE) //当前是横屏，需要改成竖屏
            changeScreenMode(SCREEN_MODE_PORTRAIT)
    }

    //改变屏幕模式：横屏-竖屏
    private fun changeScreenMode(mode: Int) {
        // The mode is stored first so that back() and switch() see the new value right away. The
        // layout itself is applied later, in onConfigurationChanged. Going to portrait also hides
        // the danmaku list; only landscape shows it again.
        if (currentScreenMode != mode) {
            currentScreenMode = mode
        }
        if (mode == SCREEN_MODE_LANDSCAPE) { //当前全屏状态
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            chatLayout?.visibility = View.GONE
        } else { //取消全屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            recyclerView?.visibility = View.GONE
            controlView?.smallScreenMode()
        }
    }

    /**
     * The keyboard is hidden on every rotation. In landscape the danmaku list comes back only if
     * isDanmakuVisible is set, since portrait mode hid it in changeScreenMode.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        KeyboardUtils.hideSoftInput(this)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitScreen()
            chatLayout?.visibility = View.VISIBLE
        } else {
            landscapeScreen()
            if (isDanmakuVisible)
                //弹幕可见的情况下恢复
                recyclerView?.visibility = View.VISIBLE

            controlView?.fullscreenMode()
        }
    }

    /**
     * Hides the status bar and navigation bar with sticky immersive flags, then arranges the
     * containers for landscape.
     */
    private fun landscapeScreen() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, //全屏
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        //隐藏底部虚拟按键
        window.decorView.systemUiVisibility = (SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or SYSTEM_UI_FLAG_LAYOUT_STABLE
                or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or SYSTEM_UI_FLAG_FULLSCREEN) // hide status bar

        landscapeLayout()
    }

    /**
     * With a minor container, it is pinned top-right at 160dp wide, and the 16:9 ratio gives it a
     * 90dp height; the main container fills the space to its left. Without one, the main container
     * covers the whole parent.
     */
    protected open fun landscapeLayout() {
        chatLayout?.visibility = View.INVISIBLE
        if (minorContainer != null) {
            val containerLayoutParams = ConstraintLayout.LayoutParams(SizeUtils.dp2px(160f), 0)
            containerLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            containerLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            containerLayoutParams.dimensionRatio = "16:9"
            containerLayoutParams.constrainedWidth = false
            minorContainer?.layoutParams = containerLayoutParams
            val mainLayoutParams = ConstraintLayout.LayoutParams(
                0,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            mainLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            mainLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            mainLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            mainLayoutParams.endToStart = R.id.minorContainer
            mainContainer?.layoutParams = mainLayoutParams
        } else {
            val mainLayoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            mainLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            mainLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            mainLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            mainLayoutParams.endToStart = ConstraintLayout.LayoutParams.PARENT_ID
            mainContainer?.layoutParams = mainLayoutParams
        }
    }

    /**
     * Keeps only LAYOUT_STABLE, so the content does not jump when the bars return, and clears the
     * fullscreen flag.
     */
    private fun portraitScreen() {
        /*利用SYSTEM_UI_FLAG_LAYOUT_STABLE保持全屏时的布局状态*/
        window.decorView.systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        portraitLayout()
    }

    /**
     * The main container spans the full width, with its height set by a 16:9 ratio at the top. For
     * example, a 1080px width gives a 607px height.
     */
    protected open fun portraitLayout() {
        chatLayout?.visibility = View.VISIBLE
        val mainLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            0
        )
        mainLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        mainLayoutParams.dimensionRatio = "16:9"
        mainContainer?.layoutParams = mainLayoutParams
        if (minorContainer != null) {
            // Reuses the minor container's current pixel size; before it has been laid out, that
            // size is 0×0. It is placed below the main container, 10dp down and 16dp from the
            // start.
            val containerLayoutParams = ConstraintLayout.LayoutParams(minorContainer?.width ?: 0,
                minorContainer?.height ?: 0)
            containerLayoutParams.topToBottom = R.id.mainContainer
            containerLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            containerLayoutParams.topMargin = SizeUtils.dp2px(10f)
            containerLayoutParams.leftMargin = SizeUtils.dp2px(16f)
            containerLayoutParams.constrainedWidth = true
            minorContainer?.layoutParams = containerLayoutParams
        }
    }

    /**
     * The first back press in landscape only returns to portrait; a back press in portrait leaves
     * through baseRoomManager.
     */
    override fun onBackPressed() {
        back()
    }

    private fun back() {
        if (currentScreenMode == SCREEN_MODE_LANDSCAPE) {
            changeScreenMode(SCREEN_MODE_PORTRAIT)
        } else {
            baseRoomManager?.back(this)
        }
    }

    protected fun showMessage(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to ShareUtils so that share flows started from ShareFragment can
        // receive their callbacks.
        ShareUtils.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * On each ACTION_DOWN, the keyboard is hidden when the touch lands outside the focused
     * EditText. The event is always passed on afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            //获取当前得到焦点的View
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v?.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares the touch with the EditText's window bounds, edges excluded. For an EditText at
     * left 100 with width 200, x = 150 is inside (false) and x = 350 is outside (true). A focused
     * view that is not an EditText never hides the keyboard.
     */
    private fun isShouldHideKeyboard(v: View?, ev: MotionEvent?): Boolean {
        if (ev == null) {
            return false
        }
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(ev.x > left && ev.x < right
                    && ev.y > top && ev.y < bottom)
        }
        return false
    }

    /**
     * The orientation listener runs only while the activity is resumed or paused; it is switched
     * off in onStop.
     */
    override fun onResume() {
        super.onResume()
        baseRoomManager?.onResume()
        mLandOrientationListener?.enable()
    }

    override fun onStop() {
        super.onStop()
        mLandOrientationListener?.disable()
    }

    override fun onPause() {
        super.onPause()
        baseRoomManager?.onPause()
    }

    /**
     * Releases the room manager and drops the listener and detector, so any later touch on a
     * gesture view is simply not handled.
     */
    override fun onDestroy() {
        super.onDestroy()
        baseRoomManager?.onDestroy()
        mLandOrientationListener?.disable()
        mLandOrientationListener = null
        mGestureDetector = null
    }
}
