/*
 * Hosts a small-class live classroom screen on top of BaseClassroomActivity, wiring its view
 * binding into the base class, creating a SmallClassroomManager and reacting to its room and
 * video-call callbacks. Two layouts are swapped by moving mainView and minorView between their
 * parent containers, and isMainViewInMainContainer records which arrangement is current. A two-tab
 * MagicIndicator bar switches between the video list fragment (index 0) and chat (index 1), and it
 * is shown only while video calling is open. Orientation hooks re-anchor the bottom layout and
 * toggle the chat container.
 */
package com.quavonex.tic.ui.smallclass

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.tic.InteractiveClassData
import com.quavonex.tic.R
import com.quavonex.tic.databinding.ActivitySmallClassroomBinding
import com.quavonex.tic.ui.BaseClassroomActivity
import com.quavonex.tic.ui.classroom.CustomMessageType

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class SmallClassroomActivity : BaseClassroomActivity() {

    companion object {
        /**
         * Nullable class data is flattened to 0 or empty strings so every extra is always present,
         * and only an openLianMai value of exactly 1 turns the video-call flag on.
         */
        fun start(context: Context, courseId: Int, title: String, teacherName: String, cover: String, classData: InteractiveClassData) {
            val intent = Intent(context, SmallClassroomActivity::class.java)
            intent.putExtra("course_id", courseId)
            intent.putExtra("title", title)
            intent.putExtra("teacher_name", teacherName)
            intent.putExtra("cover", cover)
            intent.putExtra("sdk_app_id", classData.sdkAppId ?: 0)
            intent.putExtra("class_id", classData.roomId ?: "")
            intent.putExtra("group_id", classData.groupId ?: "")
            intent.putExtra("user_id", classData.userId ?: "")
            intent.putExtra("user_sig", classData.userSig ?: "")
            intent.putExtra("open_video_call", classData.openLianMai == 1)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivitySmallClassroomBinding
    private var manager: SmallClassroomManager? = null
    private var videoCallIsOpen = false
    private var videoListFragmentAdded = false
    private var isMainViewInMainContainer = true
    private var isFirst: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before initView and showInfo, since showInfo picks the tab and fragment state from
        // this flag.
        videoCallIsOpen = intent.getBooleanExtra("open_video_call", false)
        binding = ActivitySmallClassroomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initTabLayout()
        showInfo()
        // A click on a student video item toggles the control overlay; when controlView is null
        // the check fails, falls to hide, and the safe call does nothing.
        EventUtils.subscribe(this, "event_student_video_item_clicked", object : EventUtils.Callback<Any?>() { override fun onEvent(t: Any?) {
            if (controlView?.isVisible == false) {
                controlView?.show()
            } else {
                controlView?.hide()
            }
        } })
    }

    override fun initManager() {
        // The same instance is stored in baseRoomManager so the base class and this activity drive
        // one manager.
        manager = SmallClassroomManager.create(sdkAppId, classId, groupId, userId, userSig).also { baseRoomManager = it }
        manager?.setVideoCallEnable(videoCallIsOpen)
        // Both listeners are registered before init so callbacks raised during initialisation are
        // not lost.
        manager?.setVideoCallStateListener(object: VideoCallStateListener {
            override fun onVideoCallStateChange(isOpen: Boolean) {
                if (isOpen) {
                    showVideoCall()
                } else {
                    hideVideoCall()
                }
            }
        })
        manager?.setRoomListener(object: SmallClassroomListener {
            override fun onJoinGroup() {
                enterChatroom()
            }

            override fun onTeacherCameraRenderStart() {
                binding.coverLayout.visibility = View.INVISIBLE
            }

            // If the views are swapped, they are put back first so the cover is shown over the
            // main container again.
            override fun onTeacherCameraRenderEnd() {
                if (!isMainViewInMainContainer) {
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
        manager?.init(this, binding.screenVideoView, binding.boardVideoView, binding.cameraVideoView)
    }

    /**
     * Hands the bound views to the base class fields before the base setup runs, since
     * super.initView works on those fields.
     */
    override fun initView() {
        mainContainer = binding.mainContainer
        minorContainer = binding.minorContainer
        controlView = binding.controlView
        tvWatchCount = binding.tvWatchCount
        gestureView = binding.gestureView
        clickView = binding.clickView
        recyclerView = binding.recyclerView
        super.initView()
    }

    val containerHelper = FragmentContainerHelper()
    private var commonNavigator: CommonNavigator? = null

    private fun initTabLayout() {
        val ss = arrayOf("连线", "聊天")
        commonNavigator = CommonNavigator(this)
        // Reselect-on-layout is on only for the first layout pass so the indicator lands on the
        // selected tab once its width is known; the post below switches it off afterwards.
        commonNavigator!!.isReselectWhenLayout = true
        commonNavigator!!.isAdjustMode = true
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = ss.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = ss[index]
                // A tab click updates the helper's selection and then toggles the invite
                // container; index 1 is chat.
                titleView.setOnClickListener {
                    containerHelper.handlePageSelected(index)
                    switchInviteAndChat(index)
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context)
            }
        }
        binding.tabLayout.navigator = commonNavigator
        containerHelper.attachMagicIndicator(binding.tabLayout)
        binding.tabLayout.post {
            commonNavigator?.isReselectWhenLayout = false
        }
    }

    override fun onPause() {
        super.onPause()
        SmallClassroomManager.getInstance()?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A true isFirst is cleared and skips forwarding that one resume; otherwise resume goes to
        // the manager singleton.
        if (isFirst) {
            isFirst = !isFirst
        } else {
            SmallClassroomManager.getInstance()?.onResume()
        }
    }

    internal fun switchInviteAndChat(index: Int) {
        // Any index other than 1 shows the invite container, so tab 0 shows the video list.
        if (index == 1) {
            binding.inviteContainer.visibility = View.GONE
        } else {
            binding.inviteContainer.visibility = View.VISIBLE
        }
    }

    private fun showInfo() {
        binding.tvTitle.text = title
        binding.tvName.text = teacherName
        showCover()
        // Sets the initial tab state from the intent flag; later changes come through the
        // manager's video-call listener.
        if (videoCallIsOpen) {
            showVideoCall()
        } else {
            hideVideoCall()
        }
    }

    private fun showCover() {
        // Glide must not be started for a destroyed activity; the placeholder also covers a failed
        // or empty cover URL.
        if (isDestroyed) return
        Glide.with(this)
            .load(cover)
            .centerCrop()
            .placeholder(R.drawable.ic_live_cover_placeholder)
            .error(R.drawable.ic_live_cover_placeholder)
            .into(binding.cover)
    }

    private fun showVideoCall() {
        addInviteFragment()
        binding.line1.visibility = View.VISIBLE
        binding.tabLayout.visibility = View.VISIBLE
        binding.line2.visibility = View.VISIBLE
        // Selects tab 0 without smooth animation so the indicator matches the invite container
        // made visible below.
        containerHelper.handlePageSelected(0, false)
        binding.inviteContainer.visibility = View.VISIBLE
    }

    private fun addInviteFragment() {
        // The flag is never reset, so hiding and reshowing video call reuses the first fragment;
        // commitAllowingStateLoss lets this run from a listener callback after state has been
        // saved.
        if (videoListFragmentAdded) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.inviteContainer, VideoListFragment.newInstance(groupId, userId))
            .commitAllowingStateLoss()
        videoListFragmentAdded = true
    }

    private fun hideVideoCall() {
        binding.line1.visibility = View.GONE
        binding.tabLayout.visibility = View.GONE
        binding.line2.visibility = View.GONE
        // Parks the selection on the chat tab while the bar is hidden, so a later showVideoCall
        // starts from a known state.
        containerHelper.handlePageSelected(1, false)
        binding.inviteContainer.visibility = View.GONE
    }

    override fun setListener() {
        super.setListener()
        binding.cover.setOnClickListener {
            ToastUtil.showToast("老师未开启摄像头")
        }
    }

    /**
     * A tap on the click view swaps the main and minor views.
     */
    override fun clickView() {
        switchView()
    }

    private fun switchView() {
        // The flag flips before the move. Each view's current parent is looked up, not a fixed
        // container: after one swap mainView sits in the minor slot, so calling this twice
        // restores the original layout.
        isMainViewInMainContainer = !isMainViewInMainContainer
        try {
            val mainContainer = binding.mainView.parent as ViewGroup
            mainContainer.removeAllViews()
            val minorContainer = binding.minorView.parent as ViewGroup
            minorContainer.removeAllViews()
            mainContainer.addView(binding.minorView)
            minorContainer.addView(binding.mainView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun handleMessage(messageType: CustomMessageType) {
        when (messageType) {
            CustomMessageType.START_CLASS -> {
                showMessage("老师已上课")
            }
            CustomMessageType.FINISH_CLASS -> {
                showMessage("老师已下课")
                // At class end the views go back to the default arrangement and video calling is
                // closed so the tab bar disappears.
                if (!isMainViewInMainContainer) {
                    switchView()
                }
                if (videoCallIsOpen) {
                    hideVideoCall()
                    videoCallIsOpen = false
                }
            }
            else -> {}
        }
    }

    override fun switchDanmaku(show: Boolean) {
        // Keeps the base class flag in step with the visibility of the message list.
        isDanmakuVisible = show
        binding.recyclerView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Re-enables reselect before the base class relayouts for the new orientation, so the
        // indicator is repositioned against the new tab widths, then disables it after the next
        // layout via post.
        commonNavigator?.isReselectWhenLayout = true
        super.onConfigurationChanged(newConfig)
        binding.root.requestLayout()
        binding.tabLayout.post {
            commonNavigator?.isReselectWhenLayout = false
        }
    }

    override fun landscapeLayout() {
        // INVISIBLE rather than GONE keeps the chat container's space in the constraint chain
        // while the landscape layout is applied.
        binding.chatContainer.visibility = View.INVISIBLE
        super.landscapeLayout()
        val params = binding.bottomLayout.layoutParams as ConstraintLayout.LayoutParams
        // In landscape the bottom layout starts at the minor container's start edge with no top
        // gap; portrait restores the parent start and a 12 dp top margin.
        params.startToStart = R.id.minorContainer
        params.topMargin = 0
        binding.bottomLayout.layoutParams = params
    }

    override fun portraitLayout() {
        binding.chatContainer.visibility = View.VISIBLE
        super.portraitLayout()
        val params = binding.bottomLayout.layoutParams as ConstraintLayout.LayoutParams
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.topMargin = SizeUtils.dp2px(12f)
        binding.bottomLayout.layoutParams = params
    }
}
