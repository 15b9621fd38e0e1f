/*
 * Shows a grid of classroom video tiles and runs the local student's flow of asking to join the
 * teacher's video call. In onViewCreated, two listeners are registered with the
 * SmallClassroomManager singleton. Signalling events (call opened or closed, accept, reject, mute,
 * forced hang-up, timeout) change state and the buttons. Remote-video events add, flag or remove
 * tiles in the adapter. A successful apply sets state to 1, acceptance sets it to 2 and startPush
 * puts the local tile first, while cancel and hangUp reset it to 0. onPause ends whichever stage
 * is active.
 */
package com.quavonex.tic.ui.smallclass

import android.Manifest
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.quavonex.common.util.EventUtils
import com.quavonex.tic.databinding.FragmentVideoListBinding
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.rtmp.ui.TXCloudVideoView
import pub.devrel.easypermissions.EasyPermissions

class VideoListFragment : Fragment() {
    /**
     * Assigned in onCreateView; the manager callbacks also read it, so they must not fire before
     * the view exists.
     */
    lateinit var binding: FragmentVideoListBinding

    /**
     * Created in initRecyclerView, which runs before the listeners are registered, so every
     * listener callback can rely on it.
     */
    private lateinit var adapter: VideoItemAdapter
    /**
     * Local camera preview. startPush creates it lazily, and a successful hangUp or onDestroy
     * releases it and sets it back to null.
     */
    private var localVideoView: TXCloudVideoView? = null
    /**
     * Only a successful apply callback sets 1 and only onInviteeAccepted sets 2; cancel and hangUp
     * set 0 before their request finishes.
     */
    var state = 0 //0-->未申请，1-->已申请未接通,2-->已连线
    private var groupId: String = ""
    private var userId: String = ""

    companion object {
        /**
         * Stores both ids in the arguments bundle under the keys onCreate reads back, so they
         * survive fragment recreation.
         */
        @JvmStatic
        fun newInstance(groupId: String, userId: String) =
            VideoListFragment().apply {
                arguments = Bundle().apply {
                    putString("group_id", groupId)
                    putString("user_id", userId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or key leaves the id as an empty string.
        arguments?.let {
            groupId = it.getString("group_id") ?: ""
            userId = it.getString("user_id") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        setListener()
        SmallClassroomManager.getInstance()?.setRoomSignalingListener(object :RoomSignalingListener{
            override fun onOpenVideoCall() {
                ToastUtils.showShort("老师开启视频连线")
                onVideoCallOpen()
            }

            override fun onCloseVideoCall() {
                ToastUtils.showShort("老师关闭视频连线")
                onVideoCallClose()
            }

            // Ending the class tears down every tile the same way as closing the call, but shows
            // no toast.
            override fun onCloseClass() {
                onVideoCallClose()
            }

            override fun onAccept() {
                ToastUtils.showShort("老师接受了申请")
                onInviteeAccepted()
            }

            override fun onReject() {
                ToastUtils.showShort("老师拒绝了你的视频连线")
                onInviteeRejected()
            }

            override fun muteAudio() {
                closeAudio()
            }

            override fun muteVideo() {
                closeVideo()
            }

            override fun onForcedHangUp() {
                ToastUtils.showShort("老师关闭了你的视频连线")
                hangUp()
            }

            // Another student left, so only that student's tile is removed.
            override fun onStudentHangUp(studentId: String) {
                removeItem(studentId)
            }

            override fun onTimeout() {
                onInvitationTimeout()
            }

        })
        SmallClassroomManager.getInstance()?.setStudentListener(object : StudentVideoListener{
            // Reuses an existing tile if one has this userId: it marks the tile's video available,
            // refreshes it and returns the same view. Otherwise it makes a new view and appends a
            // tile that uses userId as both id and label. Example: the first call for "s1" appends
            // a tile, and a second call for "s1" returns that same view.
            override fun getRemoteView(userId: String): TXCloudVideoView {
                val data = adapter.data.firstOrNull { it.userId == userId }
                if(data!=null){
                    data.videoAvailable = true
                    adapter.notifyItemChanged(adapter.getItemPosition(data))
                    return data.view
                }
                val view = TXCloudVideoView(context)
                SmallClassroomManager.getInstance()?.getNickname(userId)
                adapter.addData(VideoItem(userId, view, userId))
                return view
            }

            // The tile stays in the list; only its video flag is cleared.
            override fun stopRemoteView(userId: String) {
                val data = adapter.data.firstOrNull { it.userId == userId }
                if(data!=null){
                    data.videoAvailable = false
                    adapter.notifyItemChanged(adapter.getItemPosition(data))
                }
            }

            override fun updateAudioState(userId: String, available: Boolean) {
                changeAudioState(userId,available)
            }

            override fun removeRemoteView(userId: String) {
                removeItem(userId)
            }

        })
    }

    /**
     * Leaving the screen ends the session. A connected call (state 2) is hung up; any other state
     * sends cancel, including state 0.
     */
    override fun onPause() {
        super.onPause()

        if (state == 2) {
            hangUp()
        } else {
            cancel()
        }
    }

    /**
     * Does nothing when no tile has this userId.
     */
    private fun changeAudioState(userId: String, available: Boolean) {
        val data = adapter.data.firstOrNull { it.userId == userId }
        if(data!=null){
            data.audioAvailable = available
            adapter.notifyItemChanged(adapter.getItemPosition(data))
        }
    }

    private fun removeItem(userId: String) {
        val data = adapter.data.firstOrNull { it.userId == userId }
        if(data!=null){
            adapter.remove(data)
        }
    }

    private fun initRecyclerView() {
        adapter = VideoItemAdapter()
        binding.videoList.adapter = adapter
        // With no item animator, the frequent notifyItemChanged calls rebind tiles directly
        // instead of cross-fading them.
        binding.videoList.itemAnimator = null
        adapter.setOnItemClickListener { _, _, _ ->
            if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                EventUtils.postEvent("event_student_video_item_clicked")
            }
        }
    }

    private fun setListener() {
        binding.btnApply.setOnClickListener {
            // Without camera and microphone permission, the permissions are requested with code
            // 1122 and no apply request is sent on this tap.
            if (!EasyPermissions.hasPermissions(
                    requireContext(),
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
            ) {
                EasyPermissions.requestPermissions(
                    this,
                    "",
                    1122,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
                return@setOnClickListener
            }
            // On success the cancel button replaces the apply button; on error only state returns
            // to 0 and the buttons stay as they were.
            SmallClassroomManager.getInstance()?.apply(object : V2TIMCallback {
                override fun onSuccess() {
                    state = 1
                    binding.btnCancel.visibility = View.VISIBLE
                    binding.btnApply.visibility = View.INVISIBLE
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    state = 0
                }

            })
        }
        binding.btnCancel.setOnClickListener {
            cancel()
        }
        binding.ivSwitchAudio.setOnClickListener {
            // A selected icon means the audio or camera is on, so each tap flips it and passes the
            // new value along.
            it.isSelected = !it.isSelected
            switchAudio(it.isSelected)
        }
        binding.ivSwitchCamera.setOnClickListener {
            it.isSelected = !it.isSelected
            switchVideo(it.isSelected)
        }
        binding.ivHangUp.setOnClickListener {
            hangUp()
        }
        // An empty listener makes the action bar consume its own taps so they do not reach the
        // views behind it.
        binding.actionLayout.setOnClickListener {}
    }

    /**
     * Puts the local tile at position 0, hides both request buttons, marks audio and camera on and
     * shows the in-call action bar.
     */
    private fun startPush() {
        if (localVideoView == null) {
            localVideoView = TXCloudVideoView(context)
        }
        localVideoView?.let {view ->
            adapter.addData(0, VideoItem(userId, view, "我"))
            SmallClassroomManager.getInstance()?.startPush(view)
        }
        binding.btnApply.visibility = View.INVISIBLE
        binding.btnCancel.visibility = View.INVISIBLE
        binding.ivSwitchAudio.isSelected = true
        binding.ivSwitchCamera.isSelected = true
        binding.actionLayout.visibility = View.VISIBLE
    }

    /**
     * A mute from the teacher forces the toggle off and then follows the same path as a user tap.
     */
    private fun closeAudio() {
        binding.ivSwitchAudio.isSelected = false
        switchAudio(false)
    }

    /**
     * Updates the student's own tile audio flag before sending the change to the manager.
     */
    private fun switchAudio(enable: Boolean) {
        ToastUtils.showShort(if (enable) "取消静音" else "静音")
        changeAudioState(userId, enable)
        SmallClassroomManager.getInstance()?.switchAudio(enable)
    }

    private fun closeVideo() {
        binding.ivSwitchCamera.isSelected = false
        switchVideo(false)
    }

    /**
     * Unlike switchAudio, this changes no tile flag.
     */
    private fun switchVideo(enable: Boolean) {
        ToastUtils.showShort(if (enable) "开启摄像头" else "关闭摄像头")
        SmallClassroomManager.getInstance()?.switchVideo(enable)
    }

    /**
     * Opening the call only makes applying possible; no tile is added until the teacher accepts.
     */
    private fun onVideoCallOpen() {
        binding.btnApply.visibility = View.VISIBLE
        binding.btnCancel.visibility = View.INVISIBLE
        binding.actionLayout.visibility = View.INVISIBLE
    }

    /**
     * Releases every tile's video view before clearing the list. The following hangUp then finds
     * no local tile left to remove.
     */
    private fun onVideoCallClose() {
        adapter.data.forEach {
            it.view.onDestroy()
        }
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        hangUp()
    }

    private fun onInviteeAccepted() {
        state = 2
        startPush()
    }

    private fun onInviteeRejected() {
        state = 0
        binding.btnApply.visibility = View.VISIBLE
        binding.btnCancel.visibility = View.INVISIBLE
    }

    /**
     * A timed-out invitation is treated like a cancel by the user.
     */
    private fun onInvitationTimeout() {
        cancel()
    }

    /**
     * state drops to 0 straight away whatever the result; the buttons are restored only when the
     * callback reports success.
     */
    private fun cancel() {
        state = 0
        SmallClassroomManager.getInstance()?.cancel(object : V2TIMCallback {
            override fun onSuccess() {
                binding.btnCancel.visibility = View.INVISIBLE
                binding.btnApply.visibility = View.VISIBLE
            }

            override fun onError(errorCode: Int, errorMsg: String?) {

            }

        })
    }

    /**
     * On success it hides the action bar, shows apply, removes the student's own tile and releases
     * the preview. Setting the preview to null makes the next startPush build a fresh one.
     */
    private fun hangUp() {
        state = 0
        SmallClassroomManager.getInstance()?.hangUp(object : V2TIMCallback {
            override fun onSuccess() {
                binding.actionLayout.visibility = View.INVISIBLE
                binding.btnApply.visibility = View.VISIBLE
                removeItem(userId)
                localVideoView?.onDestroy()
                localVideoView = null
            }

            override fun onError(errorCode: Int, errorMsg: String?) {

            }

        })
    }

    /**
     * Portrait lays tiles out three per row and landscape in a single column; the layout manager
     * has to be a GridLayoutManager.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            (binding.videoList.layoutManager as GridLayoutManager).spanCount = 3
        } else {
            (binding.videoList.layoutManager as GridLayoutManager).spanCount = 1
        }
    }

    /**
     * Releases the local preview here in case a successful hangUp never did.
     */
    override fun onDestroy() {
        super.onDestroy()
        localVideoView?.onDestroy()
        localVideoView = null
    }
}
