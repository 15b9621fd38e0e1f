/*
 * Runs the large-classroom screen. It plays the mixed stream URL taken from the intent, shows the
 * title and teacher name, and passes its bound views to the base class. The companion start()
 * packs the course data and IM credentials into intent extras. initManager() wires a
 * BigClassroomManager whose events open chat, close the screen or show a notice. handleMessage()
 * turns teacher commands into notices and reloads the player when class starts or ends. The player
 * follows the lifecycle: it stops in onStop, replays in onRestart and is released in onDestroy.
 */
package com.quavonex.tic.ui.bigclass

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.quavonex.tic.InteractiveClassData
import com.quavonex.tic.databinding.ActivityBigClassroomBinding
import com.quavonex.tic.ui.BaseClassroomActivity
import com.quavonex.tic.ui.classroom.CustomMessageType

class BigClassroomActivity : BaseClassroomActivity() {

    /**
     * Inflated in onCreate before initView and showVideo, which both read it.
     */
    private lateinit var binding: ActivityBigClassroomBinding
    /**
     * Stays null until initManager runs; the same instance is also stored in baseRoomManager.
     */
    private var manager: BigClassroomManager? = null
    /**
     * Becomes the empty string when the intent has no "mix_stream" extra, which happens when
     * start() got a null map.
     */
    private var mixStream: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mixStream = intent.getStringExtra("mix_stream") ?: ""
        binding = ActivityBigClassroomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The player is made visible only after a 550 ms delay, so it shows after the rest of the
        // layout.
        binding.root.postDelayed({
            binding.mainPlayer.visibility = View.VISIBLE
        }, 550)
        // initView must run first because it fills the shared view fields; showInfo and showVideo
        // then fill text and start playback.
        initView()
        showInfo()
        showVideo()
    }

    override fun initView() {
        // Each shared base-class view field is assigned before super.initView() is called.
        mainContainer = binding.mainContainer
        controlView = binding.controlView
        tvWatchCount = binding.tvWatchCount
        gestureView = binding.gestureView
        danmakuGestureView = binding.danmakuGestureView
        clickView = binding.clickView
        chatLayout = binding.chatContainer
        recyclerView = binding.recyclerView
        super.initView()
    }

    private fun showVideo() {
        binding.mainPlayer.setUrlSource(mixStream)
        binding.mainPlayer.start()
    }

    private fun showInfo() {
        binding.tvTitle.text = title
        binding.tvName.text = teacherName
    }

    /**
     * The listener turns manager events into screen actions: entering chat after joining the
     * group, closing on leave or kick-out, and a message when the IM login fails.
     */
    override fun initManager() {
        // The IM credentials and group id come from base-class properties, not from this class.
        manager = BigClassroomManager(sdkAppId, groupId, userId, userSig)
        baseRoomManager = manager
        // init() both registers the listener and starts the IM login, so events can arrive any
        // time after this call.
        manager?.init(this, object : InteractiveClassroomListener {
            override fun onJoinGroup() {
                enterChatroom()
            }

            override fun onLeaveClass() {
                finish()
            }

            override fun onKickout() {
                ToastUtils.showShort("您的账号在其他设备登录")
                finish()
            }

            // The mixed stream plays without IM; only the chat and the teacher's messages are lost.
            override fun onLoginFailed() {
                showMessage("聊天室连接失败")
            }
        })
    }

    override fun handleMessage(messageType: CustomMessageType) {
        // Only start and finish change playback; the other listed types just show a notice, and
        // unlisted types fall into the empty else branch.
        when (messageType) {
            CustomMessageType.OPEN_SCREEN -> {
                showMessage("老师开启屏幕共享")
            }

            CustomMessageType.CLOSE_SCREEN -> {
                showMessage("老师关闭屏幕共享")
            }

            CustomMessageType.OPEN_CAMERA-> {
                showMessage("老师开启摄像头")
            }

            CustomMessageType.CLOSE_CAMERA -> {
                showMessage("老师关闭摄像头")
            }

            CustomMessageType.OPEN_AUDIO -> {
                showMessage("老师开启麦克风")
            }

            CustomMessageType.CLOSE_AUDIO -> {
                showMessage("老师关闭麦克风")
            }

            CustomMessageType.START_CLASS -> {
                showMessage("老师已上课")
                // Loads the same mixed stream URL again and starts it, so playback restarts from
                // the live source.
                binding.mainPlayer.setUrlSource(mixStream)
                binding.mainPlayer.start()
            }

            CustomMessageType.FINISH_CLASS -> {
                showMessage("老师已下课")
                // The player is pointed at mixStream with "error" appended, so it no longer plays
                // the plain stream URL.
                binding.mainPlayer.setUrlSource("${mixStream}error")
                binding.mainPlayer.start()
            }
            else -> {
            }
        }
    }

    override fun switchDanmaku(show: Boolean) {
        // Keeps the base-class flag in step with the visibility of the message list.
        isDanmakuVisible = show
        binding.recyclerView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Asks for a new layout pass after the configuration change.
        binding.root.requestLayout()
    }

    /**
     * The stream stops while the screen is hidden and is prepared again when it comes back.
     */
    override fun onStop() {
        super.onStop()
        binding.mainPlayer.stop()
    }

    override fun onRestart() {
        super.onRestart()
        binding.mainPlayer.replay()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy(), so the player is released last.
        binding.mainPlayer.onDestroy()
    }

    companion object {
        /**
         * Any missing classData field is sent as 0 or an empty string. mixUrl is only put when map
         * is non-null, and an absent key gives "".
         */
        fun start(
            context: Context,
            courseId: Int,
            title: String,
            teacherName: String,
            cover: String,
            classData: InteractiveClassData,
            map: Map<String, String>?
        ) {
            val intent = Intent(context, BigClassroomActivity::class.java)
            intent.putExtra("course_id", courseId)
            intent.putExtra("title", title)
            intent.putExtra("teacher_name", teacherName)
            intent.putExtra("cover", cover)
            intent.putExtra("sdk_app_id", classData.sdkAppId ?: 0)
            intent.putExtra("group_id", classData.groupId ?: "")
            intent.putExtra("user_id", classData.userId ?: "")
            intent.putExtra("user_sig", classData.userSig ?: "")
            if (map != null) {
                intent.putExtra("mix_stream", map["mixUrl"] ?: "")
            }
            context.startActivity(intent)
        }
    }
}
