/*
 * Runs a live classroom screen. It reads course details from launch extras, shows the title,
 * teacher and cover, and hands two video views to ClassroomManager, whose listener callbacks
 * toggle the cover, show toasts, close the screen or load the chat fragment. ClassroomViewModel
 * feeds share links, message lists, single messages, mute state and toasts through LiveData
 * observers. Portrait and landscape requests come from the device angle, the control bar button
 * and the back key, and all of them reach changeScreenMode. onConfigurationChanged then rebuilds
 * the constraint layout for the new orientation.
 */
package com.quavonex.classroom

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.quavonex.classroom.databinding.ActivityClassroomBinding
import com.quavonex.classroom.fragment.ChatFragment
import com.quavonex.classroom.view.ControlView
import com.quavonex.common.share.ShareUtils
import com.quavonex.common.ui.SharePosterDialogFragment
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.glide.GlideManager

/**
 * The lateinit fields are assigned during onCreate, so lifecycle callbacks such as onResume,
 * onPause and onDestroy rely on onCreate having finished first.
 */
class ClassroomActivity : AppCompatActivity() {
    private lateinit var binding: ActivityClassroomBinding
    private lateinit var manager: ClassroomManager
    private lateinit var viewModel: ClassroomViewModel
    private var title = ""
    private var nickname = ""
    private lateinit var mGestureDetector: GestureDetector
    /**
     * courseId defaults to 1 when the extra is absent and is passed to both the share-link request
     * and the poster dialog.
     */
    private var courseId = 0
    private var teacherName = ""
    private var watchCount = 1
    private var userId = ""
    private var cover = ""
    private var roomId = ""
    private var classId = ""
    private lateinit var adapter: MessageAdapter


    //屏幕模式
    private var currentScreenMode = 0

    //旋转屏幕
    private var mLandOrientationListener: OrientationEventListener? = null
    /**
     * Tracks the last band reported by the sensor listener, separately from currentScreenMode.
     * Because onOrientationChanged fires for every angle step, this lets a mode change happen once
     * per transition rather than on every reading.
     */
    internal var lastOrientation = SCREEN_MODE_PORTRAIT

    companion object {
        private const val SCREEN_MODE_PORTRAIT = 0
        private const val SCREEN_MODE_LANDSCAPE = 1

        /**
         * Packs the arguments into extras whose keys must match the ones onCreate reads; course_id
         * and watch_count are ints and the rest are strings.
         */
        fun start(context: Context, courseId: Int, title: String, cover: String, teacherName: String, nickname: String, watchCount: Int, userId: String, classId: String) {
            Log.d("ccc", "ClassroomActivity.start: nickname = $nickname")
            val intent = Intent(context, ClassroomActivity::class.java)
            intent.putExtra("course_id", courseId)
            intent.putExtra("title", title)
            intent.putExtra("cover", cover)
            intent.putExtra("teacher_name", teacherName)
            intent.putExtra("nickname", nickname)
            intent.putExtra("watch_count", watchCount)
            intent.putExtra("class_id", classId)
            intent.putExtra("user_id", userId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //屏幕防截屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Stable layout keeps content sized as if the system bars were visible; portraitScreen
        // restores this same value.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE


        // Missing extras fall back as follows: course id and watch count to 1, nickname to the
        // stored "ID" preference, user id to the resolved nickname, and class id to its empty
        // initial value. For example, a launch with nickname "amy" and no user_id gives userId
        // "amy".
        courseId = intent.getIntExtra("course_id", 1)
        title = intent.getStringExtra("title") ?: ""
        teacherName = intent.getStringExtra("teacher_name") ?: ""
        nickname = intent.getStringExtra("nickname") ?: SPUtils.getString("ID", "")
        cover = intent.getStringExtra("cover") ?: ""
        watchCount = intent.getIntExtra("watch_count", 1)
        userId = intent.getStringExtra("user_id") ?: nickname
        classId = intent.getStringExtra("class_id") ?: classId

        // The binding must exist before the helpers below, since each of them reads views from it;
        // initManager runs last, after those views are set up.
        binding = ActivityClassroomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showInfo()
        initRecyclerView()
        bindViewModel()
        initGesture()
        setListener()
        initManager()
    }

    private fun showInfo() {
        binding.tvTitle.text = title
        binding.tvName.text = teacherName
        // The cover image stays behind the video; tapping it only shows a toast, which is set in
        // setListener.
        GlideManager.showCourseCover(this, cover, binding.cover)
    }

    private fun initRecyclerView() {
        adapter = MessageAdapter()
        binding.recyclerView.adapter = adapter
    }

    private fun bindViewModel() {
        // The ViewModel is scoped to this activity, so its LiveData survives configuration
        // recreation.
        viewModel = ViewModelProvider(this).get(ClassroomViewModel::class.java)
        // Each non-null share link opens the share panel, and the tapped view decides what
        // happens. The copy view copies the URL and toasts, and the poster view opens the poster
        // dialog for courseId. Any other view goes to ShareUtils.share with the link's title,
        // content, URL and image.
        viewModel.shareLink.observe(this, Observer { link ->
            link?.let {
                val shareUtils = ShareUtils.getInstance()
                shareUtils.showCourseShare(this) { view ->
                    if (view.id == R.id.tv_copy_link) {
                        ClipboardUtils.copyText(link.link)
                        ToastUtil.showToast("分享链接已复制到剪切板")
                        return@showCourseShare
                    }
                    if (view.id == R.id.tv_share_poster) {
                        val dialog = SharePosterDialogFragment.newInstance(courseId)
                        dialog.show(
                            supportFragmentManager,
                            "poster"
                        )
                        return@showCourseShare
                    }
                    shareUtils.share(
                        this,
                        view,
                        it.title,
                        it.content,
                        it.link,
                        it.imageUrl
                    )
                }
            }
        })
        // A full list replaces the adapter content. Both message observers then scroll to the last
        // index so the newest message is visible; for example, 12 items scroll to position 11.
        viewModel.newMessageList.observe(this, Observer {
            adapter.setList(it)
            binding.recyclerView.scrollToPosition(adapter.data.size - 1)
        })
        viewModel.newMessage.observe(this, Observer {
            adapter.addData(it)
            binding.recyclerView.scrollToPosition(adapter.data.size - 1)
        })
        // true mutes the control bar input and false restores it.
        viewModel.mutedState.observe(this, Observer {
            if (it) {
                binding.controlView.onMuted()
            } else {
                binding.controlView.onCancelMuted()
            }
        })
        viewModel.message.observe(this, Observer {

            ToastUtil.showToast(it)
        })
    }


    private fun initGesture() {
        //手势识别
        mGestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            //重写单击事件
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // A single tap toggles the control overlay: it is shown when hidden or gone, and
                // hidden when visible.
                if (binding.controlView.visibility != View.VISIBLE) {
                    binding.controlView.show()
                } else {
                    binding.controlView.hide()
                }
                return super.onSingleTapUp(e)
            }
        })
        // The listener returns the detector's result, so gestureView consumes the taps it
        // recognises; the when block only logs.
        binding.gestureView.setOnTouchListener { v, event ->
            Log.d("ccc", "ClassroomActivity.initGesture: ==== ")
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    Log.d("ccc", "ClassroomActivity.initGesture: ACTION_DOWN")
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    Log.d("ccc", "ClassroomActivity.initGesture: ====postDelayed ")
                }
            }

            mGestureDetector.onTouchEvent(event)
        }
    }


    private fun setListener() {
        // Tapping clickView swaps the main and minor video views between their containers.
        binding.clickView.setOnClickListener {
            switchView()
        }
        // Control bar actions go to the ViewModel for messages and to this activity for share,
        // back and screen mode. As a result, the bar's back button follows the same
        // landscape-first rule as the system back key.
        binding.controlView.setActionListener(object : ControlView.ActionListener {
            override fun onSendMessage(msg: String) {
                viewModel.sendDanmaku(msg)
            }

            override fun onShareClicked() {
                share()
            }

            override fun onBackPressed() {
                back()
            }

            override fun onScreenModePressed() {
                switch_()
            }

        })
        //封面
        binding.cover.setOnClickListener {
            ToastUtil.showToast("老师未开启摄像头")
        }
        // The listener is created here but only enabled in onResume and disabled in onStop, so
        // angle changes are ignored between those calls.
        mLandOrientationListener = object : OrientationEventListener(this) {
            //参数是 0-359 标识 当前手机的 方向角度
            override fun onOrientationChanged(orientation: Int) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return
                }
                // portrait is false only within 9 degrees of upright or upside down (0..9,
                // 351..359, 171..189), and that case requests portrait, while 81..99 or 261..279
                // request landscape. For example, 90 takes the landscape branch and leaves
                // portrait true, and 5 takes only the portrait branch. Angles between the bands,
                // such as 45, change nothing.
                val portrait = orientation in 10..350 && !(orientation in 171..189)
                if (orientation in 81..99 || orientation in 261..279) {
                    // Passing whether the previous band was the opposite one means only a
                    // transition can change the mode; repeated readings in the same band fall
                    // through changeToLand with no effect.
                    changeToLand(lastOrientation == SCREEN_MODE_PORTRAIT)
                    lastOrientation = SCREEN_MODE_LANDSCAPE
                }
                if (!portrait) {
                    changeToPort(lastOrientation == SCREEN_MODE_LANDSCAPE)
                    lastOrientation = SCREEN_MODE_PORTRAIT
                }
            }
        }
    }

    private fun initManager() {
        // The main and minor views are handed over before init is called.
        manager = ClassroomManager(this, nickname)
        manager.setMainView(binding.mainView)
        manager.setMinorView(binding.minorView)
        manager.init(userId, classId, object : ClassroomListener {
            override fun onClassStart() {
                ToastUtil.showToast("老师开始上课")
            }

            override fun onClassEnd() {
                ToastUtil.showToast("老师结束上课")
                // coverLayout appears when the class ends or playback fails, and hides again once
                // rendering starts.
                binding.coverLayout.visibility = View.VISIBLE

            }

            override fun onLivePlayerError() {
                binding.coverLayout.visibility = View.VISIBLE
            }

            override fun onLiveRenderStart() {
                binding.coverLayout.visibility = View.INVISIBLE
            }

            override fun onKickout() {
                ToastUtils.showShort("您的账号在其他设备登录")
                finish()
            }

            override fun onKickoutFromRoom() {
                ToastUtils.showShort("您已被管理员移除房间")
                finish()
            }

            override fun onLeaveClass() {
                finish()
            }

            override fun onEnterRoom() {
                // The chat fragment is added only when the manager returns a room channel, so a
                // null channel leaves the chat container empty. Each room entry replaces any
                // earlier chat fragment in that container.
                manager.getRoomChannel()?.let { roomChannel ->
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.chatContainer,
                            ChatFragment.newInstance(
                                roomId,
                                SPUtils.getString("sp_key_user_avatar", "")
                            ).apply {
                                setRoomChannel(roomChannel)
                            })
                        .commit()
                }
            }
        })
        // The manager's online count fills the watch label through a %d format; for example, 37
        // puts 37 into the text.
        manager.getOnlineCount().observe(this, Observer {
            binding.tvWatchCount.text = StringUtil.format("%d人观看", it)
        })
    }


    /**
     * Records which way the views are swapped, flipping on every click.
     */
    private var centerWhiteBoardSwitched = false
    private fun switchView() {
        centerWhiteBoardSwitched = !centerWhiteBoardSwitched
        if (centerWhiteBoardSwitched) {
            binding.mainContainer.setBackgroundColor(Color.parseColor("#000000"))
        } else {
            binding.mainContainer.setBackgroundColor(Color.parseColor("#000000"))
        }
        // Each parent is emptied, then the minor view goes into the main view's former parent and
        // vice versa, so any other children of those parents are dropped. Both parents must be
        // ViewGroups; a cast failure is caught and only printed.
        try {
            val bigRoot = binding.mainView.parent as ViewGroup
            bigRoot.removeAllViews()
            val smallRoot = binding.minorView.parent as ViewGroup
            smallRoot.removeAllViews()
            bigRoot.addView(binding.minorView)
            smallRoot.addView(binding.mainView)
            // Scaling is posted so it runs after the swapped views are laid out in their new
            // parents.
            binding.mainContainer.post { manager.scaleBoard() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Acts only when the sensor came from the portrait band and the screen mode is still portrait;
     * changeToPort mirrors this for landscape.
     */
    internal fun changeToLand(fromPort: Boolean) {
        if (fromPort) {
            if (currentScreenMode == SCREEN_MODE_PORTRAIT) changeScreenMode(SCREEN_MODE_LANDSCAPE)
        }
    }

    internal fun changeToPort(fromLand: Boolean) {
        if (fromLand) {
            if (currentScreenMode == SCREEN_MODE_LANDSCAPE) changeScreenMode(SCREEN_MODE_PORTRAIT)
        }
    }

    /**
     * Records the mode, locks the requested orientation and hides the view that does not belong in
     * the new mode. When onConfigurationChanged runs after the rotation, it shows the counterpart
     * (message list in landscape, chat container in portrait) and rebuilds the layout.
     */
    private fun changeScreenMode(targetMode: Int) {
        if (currentScreenMode != targetMode) {
            currentScreenMode = targetMode
        }
        when (targetMode) {
            SCREEN_MODE_LANDSCAPE -> {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                binding.chatContainer.visibility = View.GONE
            }
            else -> {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                binding.recyclerView.visibility = View.GONE
                binding.controlView.smallScreenMode()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The manager is resumed together with the activity; onPause and onDestroy forward the
        // matching calls.
        manager.onResume()
        if (mLandOrientationListener != null) {
            mLandOrientationListener!!.enable()
        }
    }

    override fun onStop() {
        super.onStop()

        if (mLandOrientationListener != null) {
            mLandOrientationListener!!.disable()
        }
    }

    /**
     * 全屏、竖屏模式切换
     */
    private fun switch_() {
        // The control bar toggle flips between the two modes based only on currentScreenMode.
        if (currentScreenMode == SCREEN_MODE_PORTRAIT) {
            changeScreenMode(SCREEN_MODE_LANDSCAPE)
        } else {
            changeScreenMode(SCREEN_MODE_PORTRAIT)
        }
    }

    /**
     * Any open keyboard is hidden first, because the layout it was sized for is about to be
     * replaced.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //configuration的改变，收起键盘
        KeyboardUtils.hideSoftInput(this)
        //判断屏幕方向，横屏显示消息列表，竖屏显示聊天区域
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                portraitScreen()
                binding.chatContainer.visibility = View.VISIBLE
            }
            else -> {
                landscapeScreen()
                binding.recyclerView.visibility = View.VISIBLE
                binding.controlView.fullscreenMode()
            }
        }
        // requestLayout applies the new parameters, and scaleBoard is posted so it measures the
        // containers after that layout pass.
        binding.root.requestLayout()
        binding.mainContainer.post { manager.scaleBoard() }
    }

    /**
     * 竖屏
     */
    private fun portraitScreen() {
        //取消全屏
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        portraitLayout()
    }

    private fun portraitLayout() {
        binding.chatContainer.visibility = View.VISIBLE
        // The main container spans the full width and takes its height from 16:9; for example,
        // 1080 px wide gives roughly 607 px tall.
        val layoutParams = ConstraintLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_CONSTRAINT
        )
        layoutParams.apply {
            topToTop = LayoutParams.PARENT_ID
            dimensionRatio = "16:9"
        }
        binding.mainContainer.layoutParams = layoutParams

        // The minor container keeps its current pixel size, which after landscape is 160dp by
        // about 90dp, and sits below main with 10dp top and 16dp start margins. If it has not been
        // laid out yet, both sizes read 0.
        val minorW = binding.minorContainer.width
        val minorH = binding.minorContainer.height
        val minorLayoutParams = LayoutParams(minorW,minorH)
        minorLayoutParams.apply {
            topToBottom = R.id.mainContainer
            startToStart =LayoutParams.PARENT_ID
            topMargin = SizeUtils.dp2px(10F)
            leftMargin = SizeUtils.dp2px(16F)
            constrainedWidth = true
        }
        binding.minorContainer.layoutParams = minorLayoutParams
    }

    /**
     * 全屏
     */
    private fun landscapeScreen() {
        //取消状态栏，沉浸式全屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Immersive sticky hides the status and navigation bars; an edge swipe shows them briefly,
        // and they hide again by themselves.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        landscapeLayout()
    }

    private fun landscapeLayout() {
        binding.chatContainer.visibility = View.INVISIBLE
        // The minor view is 160dp wide with a 16:9 height (90dp) and is pinned top-end. Main fills
        // the full height from the parent start up to minor's start edge, so its width is the
        // screen width minus 160dp.
        val minorLayoutParams = LayoutParams(
            SizeUtils.dp2px(160f), LayoutParams.MATCH_CONSTRAINT
        )
        minorLayoutParams.apply {
            topToTop = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            dimensionRatio = "16:9"
            constrainedWidth = false
        }
        binding.minorContainer.layoutParams = minorLayoutParams

        val layoutParams = LayoutParams(
            LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_PARENT
        )
        layoutParams.apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToStart = R.id.minorContainer
        }
        binding.mainContainer.layoutParams = layoutParams
    }

    /**
     * super is not called, so back never closes the activity directly; back() decides what
     * happens.
     */
    override fun onBackPressed() {
        back()
    }

    private fun back() {
        // In landscape, the first back press returns to portrait; only in portrait is leaving
        // handed to the manager.
        if (currentScreenMode == SCREEN_MODE_LANDSCAPE) {
            changeScreenMode(SCREEN_MODE_PORTRAIT)
        } else {
            manager.back()
        }
    }

    override fun onPause() {
        super.onPause()
        manager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        manager.onDestroy()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On each touch down, the keyboard hides if focus is in an EditText and the touch lands
        // outside it; the event still continues through normal dispatch.
        if (ev?.action == MotionEvent.ACTION_DOWN) {

            ev?.run {
                currentFocus?.let { view ->
                    if (isShouldHideKeyboard(view, ev)) {
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    private fun isShouldHideKeyboard(v: View?, ev: MotionEvent?): Boolean {
        if (ev == null) {
            return false
        }
        // Bounds come from the field's window position and the checks are strict, so a touch
        // exactly on an edge counts as outside. For example, with a field at (40, 1500) sized
        // 1000x120, a touch at y 1400 returns true and one at (500, 1550) returns false. Any focus
        // that is not an EditText returns false.
        if (v != null && v is EditText) {
            val left = intArrayOf(0, 0)
            v.getLocationInWindow(left)
            val leftN = left[0]
            val top = left[1]
            val bottom: Int = top + v.height
            val right: Int = leftN + v.width

            if (!(ev.x>leftN && ev.x < right && ev.y > top && ev.y < bottom)) {
                return true
            }
        }
        return false
    }

    private fun share() {
        // The result arrives through the shareLink observer in bindViewModel, which opens the
        // share panel.
        viewModel.getShareLink(courseId, 1)
    }

}
