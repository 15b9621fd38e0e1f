/*
 * Connects a student client to a small classroom over three channels: an IM group, a TRTC video
 * room and a signaling channel, and reports what happens to the UI through listener interfaces.
 * The public init stores the render views, sets up IM and registers the signaling listener. Only a
 * successful IM login then joins the group identified by roomId and enters the TRTC room numbered
 * from classId. Signaling events for this roomId turn isVideoCallEnable on or off, and that flag
 * decides whether student streams get rendered. Leaving is tracked with two flags, one for the
 * group side and one for the TRTC side, and exit reports the leave only once both are set.
 */
package com.quavonex.tic.ui.smallclass

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import com.quavonex.common.util.DialogUtils
import com.quavonex.tic.ui.BaseRoomManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.liteav.base.util.LiteavLog
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.component.dialog.TUIKitDialog
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener

/**
 * roomId serves as the IM group id and the signaling group id. classId sets the numeric TRTC room
 * id and is appended to the stream user ids that onUserVideoAvailable matches.
 */
class SmallClassroomManager(
    private val sdkAppId: Int,
    private val classId: String,
    private val roomId: String,
    private val userId: String,
    private val userSig: String
) : BaseRoomManager() {
    private var screenVideoView: TXCloudVideoView? = null
    /**
     * Stays null until startPush stores the local preview view; switchVideo(true) reuses whatever
     * is stored here.
     */
    private var myVideoView: TXCloudVideoView? = null
    private var boardVideoView: TXCloudVideoView? = null
    private var cameraVideoView: TXCloudVideoView? = null

    /**
     * Assigned only in enterRoom after IM login succeeds, and set back to null in onDestroy.
     */
    private var trtcCloud: TRTCCloud? = null
    private var groupListener: V2TIMGroupListener? = null
    private var signalingListener: SignalingListener? = null

    /**
     * Turned on and off by setVideoCallEnable and by the call, hang-up and class-over signals.
     * While false, remote student video is not rendered.
     */
    private var isVideoCallEnable = false
    /**
     * groupQuited and trtcQuited record which side has finished leaving; exit waits until both are
     * true.
     */
    private var groupQuited = false
    private var trtcQuited = false
    /**
     * joinGroupSuccess and enterTTRCSuccess tell leaveClass whether a side really has to be left
     * or can be marked as already left.
     */
    private var joinGroupSuccess = false
    private var enterTTRCSuccess = false

    /**
     * Filled by onStudentApply, keyed by student id. Entries are only removed by the clear in
     * onDestroy, and a repeated apply overwrites the earlier nickname. getNickname returns null
     * for a student who never applied.
     */
    private val studentNicknameMap = mutableMapOf<String, String>()
    fun getNickname(userId: String): String? {
        return studentNicknameMap[userId]
    }

    private var roomListener: SmallClassroomListener? = null
    fun setRoomListener(l: SmallClassroomListener) {
        this.roomListener = l
    }

    private var studentVideoListener: StudentVideoListener? = null
    fun setStudentListener(l: StudentVideoListener) {
        this.studentVideoListener = l
    }

    private var roomSignalingListener: RoomSignalingListener? = null
    fun setRoomSignalingListener(l: RoomSignalingListener) {
        this.roomSignalingListener = l
    }

    private var videoCallStateListener: VideoCallStateListener? = null
    fun setVideoCallStateListener(l: VideoCallStateListener) {
        this.videoCallStateListener = l
    }

    fun setVideoCallEnable(enable: Boolean) {
        this.isVideoCallEnable = enable
    }

    /**
     * The views must be stored before login starts, because TRTC video callbacks render into them
     * once the room is entered. IM is set up before the login call, and the signaling listener is
     * registered at once, before login has finished.
     */
    fun init(
        context: Context,
        screenVideo: TXCloudVideoView,
        boardVideo: TXCloudVideoView,
        cameraVideo: TXCloudVideoView
    ) {
        this.screenVideoView = screenVideo
        this.boardVideoView = boardVideo
        this.cameraVideoView = cameraVideo
        init(context)
        loginIm(context)
        initSignalingManager()
    }

    private fun init(context: Context) {
        TUIKitDialog.TUIIMUpdateDialog.getInstance().setDialogFeatureName("buying_chat_message_read_receipt")
            .setNeverShow(true);
        val config = V2TIMSDKConfig().apply {

            logLevel = V2TIMSDKConfig.V2TIM_LOG_NONE
        }

        // A forced offline kick from IM goes straight to roomListener.onKickout. This does not run
        // the leave sequence here.
        TUILogin.init(context, sdkAppId, config, object : V2TIMSDKListener() {
            override fun onKickedOffline() {
                roomListener?.onKickout()
            }
        })

        // Kick events from other groups are ignored. For this room, every kicked member has its
        // remote view removed by user id.
        groupListener = object : V2TIMGroupListener() {
            override fun onMemberKicked(
                groupID: String?, opUser: V2TIMGroupMemberInfo?,
                memberList: MutableList<V2TIMGroupMemberInfo>?
            ) {
                if (groupID != this@SmallClassroomManager.roomId) {
                    return
                }
                memberList?.forEach {
                    studentVideoListener?.removeRemoteView(it.userID)
                }
            }
        }
        V2TIMManager.getInstance().addGroupListener(groupListener)
    }

    /**
     * Joining the group and entering the TRTC room both start only after an IM login succeeds. If
     * login fails, the room listener hears of it, and trtcCloud stays null, so every trtcCloud?.
     * call does nothing.
     */
    private fun loginIm(context: Context) {
        TUILogin.login(context, sdkAppId, userId, userSig, object : TUICallback() {
            override fun onSuccess() {
                joinGroup()
                enterRoom(context)
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                Log.e("ccc", "SmallClassroomManager.onError: loginIm $errorCode")
                Log.e("ccc", "SmallClassroomManager.onError: loginIm $errorMessage")
                roomListener?.onLoginFailed()
            }

        })
    }

    private fun initSignalingManager() {
        // The listener object is kept in signalingListener so that onDestroy can unregister the
        // same instance.
        SignalingManager.addSignalingListener(object : SignalingListener {
            override fun onInviteeAccepted(groupId: String?, studentId: String?) {
                if (this@SmallClassroomManager.roomId != groupId) {
                    return
                }
                // Accept and reject only matter when the invitee is this user. The invitation
                // countdown is stopped before the UI is told.
                if (userId == studentId) {
                    SignalingManager.stopCountDown()
                    roomSignalingListener?.onAccept()
                }

            }

            override fun onReceiveNewInvitation(
                groupId: String?,
                studentId: String?,
                signalingType: String
            ) {
                if (roomId != groupId) {
                    return
                }
                //开启连麦
                if (signalingType == SIGNALING_TYPE_CALL) {
                    isVideoCallEnable = true
                    videoCallStateListener?.onVideoCallStateChange(true)
                    roomSignalingListener?.onOpenVideoCall()
                }

                //结束连麦
                if (signalingType == SIGNALING_TYPE_HANG_UP) {
                    roomSignalingListener?.onCloseVideoCall()
                    isVideoCallEnable = false
                    videoCallStateListener?.onVideoCallStateChange(false)
                }

                //下课
                if (signalingType == SIGNALING_TYPE_OVER_COURSE) {
                    // The class-over signal only acts while a video call is on. With no call
                    // running, onCloseClass is not called at all.
                    if (isVideoCallEnable) {
                        isVideoCallEnable = false
                        roomSignalingListener?.onCloseClass()
                        videoCallStateListener?.onVideoCallStateChange(false)
                    }
                }

                // Mute and forced hang-up signals apply only when they target this user. A
                // self-hang-up by any student is passed on with that student's id.
                if (signalingType == SIGNALING_TYPE_MUTE_AUDIO && userId == studentId) {
                    roomSignalingListener?.muteAudio()
                }

                if (signalingType == SIGNALING_TYPE_MUTE_VIDEO && userId == studentId) {
                    roomSignalingListener?.muteVideo()
                }

                if (signalingType == SIGNALING_TYPE_STUDENT_HANG_UP_FORCED && userId == studentId) {
                    roomSignalingListener?.onForcedHangUp()
                }

                if (signalingType == SIGNALING_TYPE_STUDENT_HANG_UP) {
                    roomSignalingListener?.onStudentHangUp(studentId ?: "")
                }
            }

            override fun onInviteeRejected(groupId: String?, studentId: String?) {
                if (roomId != groupId) {
                    return
                }
                if (userId == studentId) {
                    SignalingManager.stopCountDown()
                    roomSignalingListener?.onReject()
                }

            }

            // Unlike the other callbacks, timeouts and applies are not filtered by roomId.
            override fun onInvitationTimeout() {
                roomSignalingListener?.onTimeout()
            }

            override fun onStudentApply(groupId: String?, studentId: String?, nickName: String?) {
                if (studentId == null) {
                    return
                }
                studentNicknameMap[studentId] = nickName ?: ""
            }

        }.also { signalingListener = it })
    }

    private fun joinGroup() {
        // The result is reported only through roomListener.onJoinGroup. Error code 10013 gets the
        // same handling as success. Any other error leaves joinGroupSuccess false and sends no
        // callback.
        V2TIMManager.getInstance().joinGroup(roomId, "", object : V2TIMCallback {
            override fun onSuccess() {
                joinGroupSuccess = true
                roomListener?.onJoinGroup()
            }

            override fun onError(code: Int, msg: String?) {
                if (code == 10013) {
                    joinGroupSuccess = true
                    roomListener?.onJoinGroup()
                }
            }

        })
    }

    /**
     * TRTC events are handled by this single object, which enterRoom attaches to trtcCloud.
     */
    private val listener: TRTCCloudListener = object : TRTCCloudListener() {
        override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
            Log.e("ccc", "SmallClassroomManager.onError: errCode = $errCode")
            Log.e("ccc", "SmallClassroomManager.onError: errMsg = $errMsg")
            Log.e("ccc", "SmallClassroomManager.onError: extraInfo = $extraInfo")
        }

        override fun onEnterRoom(result: Long) {
            // The result value is not checked, so any onEnterRoom call marks the room as entered
            // for leaveClass.
            enterTTRCSuccess = true
        }

        override fun onExitRoom(reason: Int) {
            // Marks the TRTC side as left, then calls exit, which completes the leave if the group
            // side is already done.
            enterTTRCSuccess = false
            trtcQuited = true
            exit()
        }

        override fun onUserAudioAvailable(userId: String?, available: Boolean) {
            Log.d("ccc", "SmallClassroomManager.onUserAudioAvailable: userId = $userId")
            Log.d("ccc", "SmallClassroomManager.onUserAudioAvailable: available = $available")
            if (userId == null) {
                return
            }
            // Audio state is passed on for every remote user, whatever their role.
            studentVideoListener?.updateAudioState(userId, available)
            if (isVideoCallEnable) {

            }
        }

        override fun onUserVideoAvailable(userId: String?, available: Boolean) {
            Log.d("ccc", "SmallClassroomManager.onUserVideoAvailable: userId = $userId")
            Log.d("ccc", "SmallClassroomManager.onUserVideoAvailable: available = $available")
            if (userId == null) {
                return
            }

            // Streams are told apart by exact user id. For classId "42", "tiw_push42" goes to the
            // board view, "share_teacher42" to the screen view and "teacher42" to the camera view.
            // Every other id is treated as a student.
            if (userId == STREAM_TYPE_BIG + classId) { //白板
                if (available) {
                    val params = TRTCCloudDef.TRTCRenderParams().apply {
                        fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
                    }
                    // Fit render mode is set before the view starts, and the big stream is used
                    // for each teacher-side source.
                    trtcCloud?.setRemoteRenderParams(
                        userId,
                        TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                        params
                    )
                    trtcCloud?.startRemoteView(
                        userId,
                        TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                        boardVideoView
                    )
                } else {
                    trtcCloud?.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
                }

            } else if (userId == STREAM_TYPE_SMALL + classId) { //屏幕共享
                if (available) {
                    val params = TRTCCloudDef.TRTCRenderParams().apply {
                        fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
                    }
                    trtcCloud?.setRemoteRenderParams(
                        userId,
                        TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                        params
                    )
                    trtcCloud?.startRemoteView(
                        userId,
                        TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                        screenVideoView
                    )
                } else {
                    trtcCloud?.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
                }

            } else if ("teacher" + classId == userId) { //老师音视频
                if (available) {
                    // The UI hears about the teacher camera before rendering starts, and again,
                    // through onTeacherCameraRenderEnd, before it stops.
                    roomListener?.onTeacherCameraRenderStart()
                    val params = TRTCCloudDef.TRTCRenderParams().apply {
                        fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
                    }
                    trtcCloud?.setRemoteRenderParams(
                        userId,
                        TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                        params
                    )
                    trtcCloud?.startRemoteView(
                        userId,
                        TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                        cameraVideoView
                    )
                } else {
                    roomListener?.onTeacherCameraRenderEnd()
                    trtcCloud?.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
                }
            } else { //学生音视频
                // Student video is ignored while no call is enabled. A stream that became
                // available during that time is not started later by this method.
                if (!isVideoCallEnable) {
                    return
                }
                if (available) {
                    // The target view is supplied per student by
                    // studentVideoListener.getRemoteView.
                    trtcCloud?.startRemoteView(
                        userId,
                        TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                        studentVideoListener?.getRemoteView(userId)
                    )
                } else {
                    studentVideoListener?.stopRemoteView(userId)
                    trtcCloud?.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
                }
            }
        }

        override fun onRemoteUserEnterRoom(userId: String?) {
            Log.d("ccc", "SmallClassroomManager.onRemoteUserEnterRoom: EnterRoom userId = $userId")
        }

        override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
            Log.d("ccc", "SmallClassroomManager.onRemoteUserLeaveRoom: LeaveRoom userId = $userId")
            if (userId == null) {
                return
            }
            // A leaving user's remote view is removed by id, whatever their role.
            studentVideoListener?.removeRemoteView(userId)
        }

        override fun onNetworkQuality(
            localQuality: TRTCCloudDef.TRTCQuality?,
            remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?
        ) {

        }
    }

    private fun enterRoom(context: Context) {
        LiteavLog.nativeSetConsoleLogEnabled(false)
        // The video encoder is configured and the listener attached before enterRoom, so the
        // room-entry callback reaches this manager.
        trtcCloud = TRTCCloud.sharedInstance(context)

        val param = TRTCCloudDef.TRTCVideoEncParam().apply {
            videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540 // 分辨率
            videoFps = 30 // 帧率
            videoBitrate = 1000 // 码率
            videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT //视频960*540分辨率，竖屏分辨率
            enableAdjustRes = true // 开启自动分辨率
        }
        trtcCloud?.setVideoEncoderParam(param)

        trtcCloud?.setListener(listener)

        val params = TRTCCloudDef.TRTCParams().apply {
            sdkAppId = this@SmallClassroomManager.sdkAppId // 即时通信 IM 中申请的 SDKAppID
            userId = this@SmallClassroomManager.userId
            // A classId that is not numeric gives room 0. For example, "abc" enters room 0 and
            // "1203" enters room 1203.
            roomId = classId.toIntOrNull() ?: 0
            userSig = this@SmallClassroomManager.userSig
        }
        //进入视频房间
        trtcCloud?.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
    }

    /**
     * The view is stored for later switchVideo calls. Audio is unmuted before capture starts, and
     * the preview uses the front camera.
     */
    fun startPush(view: TXCloudVideoView) {
        this.myVideoView = view
        trtcCloud?.muteLocalAudio(false)
        trtcCloud?.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH) //开启音频上行
        trtcCloud?.startLocalPreview(true, view) //开启本地预览
    }

    /**
     * Turning audio off only mutes it; capture keeps running until stopPush or exitRoom.
     */
    fun switchAudio(enable: Boolean) {
        if (enable) {
            trtcCloud?.muteLocalAudio(false)
        } else {
            trtcCloud?.muteLocalAudio(true)
        }
    }

    /**
     * Video is switched by starting or stopping the local preview in the view stored by startPush.
     */
    fun switchVideo(enable: Boolean) {
        if (enable) {
            trtcCloud?.startLocalPreview(true, myVideoView)
        } else {
            trtcCloud?.stopLocalPreview()
        }
    }

    private fun stopPush() {
        trtcCloud?.stopLocalAudio()
        trtcCloud?.stopLocalPreview()
        trtcCloud?.stopPublishing()
    }

    fun hangUp(callback: V2TIMCallback) {
        // Local audio, preview and publishing are stopped before the hang-up signal is sent. The
        // caller's callback only reports the signaling send.
        stopPush()
        SignalingManager.sendHangUp(roomId, userId, callback)
    }

    fun apply(callback: V2TIMCallback) {
        // apply and cancel both send this user's id for this roomId; the outcome arrives only
        // through the given callback.
        SignalingManager.sendApply(roomId, userId, callback)
    }

    fun cancel(callback: V2TIMCallback) {
        SignalingManager.sendCancel(roomId, userId, callback)
    }

    override fun onResume() {
        // onResume unmutes all remote audio and onPause mutes it, so the class is silent while the
        // screen is in the background.
        trtcCloud?.muteAllRemoteAudio(false)
    }

    override fun onKickedFromGroup() {
        // The group side is marked left before leaveClass runs, so exit can finish once TRTC is
        // out. quitGroup still runs if the join had succeeded.
        groupQuited = true
        leaveClass()
    }

    override fun back(context: Context) {
        // Only the confirm button runs leaveClass; the cancel button has no handler.
        DialogUtils.showCustomDialog(context, "确定退出当前课堂？", "", "取消", "确定", null, View.OnClickListener {
            leaveClass()
        })
    }

    /**
     * Any side that was never joined is marked as already left, so exit() does not wait for it. If
     * the TRTC room was entered, trtcQuited only turns true later in onExitRoom. If the group was
     * joined, groupQuited only turns true in quitGroup's callbacks.
     */
    private fun leaveClass() {
        //退出 TRTC 房间
        if (enterTTRCSuccess) {
            exitRoom()
        } else {
            trtcQuited = true
        }

        //退出群组
        if (joinGroupSuccess) {
            quitGroup()
        } else {
            groupQuited = true
        }

        exit()
    }

    override fun onPause() {
        trtcCloud?.muteAllRemoteAudio(true)
    }

    private fun exitRoom() {
        // Completion is not known here; it arrives through onExitRoom, which sets trtcQuited and
        // calls exit.
        trtcCloud?.stopLocalAudio()
        trtcCloud?.stopLocalPreview()
        trtcCloud?.exitRoom()
    }

    private fun quitGroup() {
        V2TIMManager.getInstance().quitGroup(roomId, object : V2TIMCallback {
            override fun onSuccess() {
                // On success joinGroupSuccess is also cleared, so a later leaveClass will not quit
                // the group again.
                joinGroupSuccess = false
                groupQuited = true
                exit()
            }

            // On failure the group side is still marked left, so leaving the class can finish.
            override fun onError(code: Int, msg: String?) {
                groupQuited = true
                exit()
            }

        })
    }

    /**
     * Fires onLeaveClass only once both the IM group and the TRTC room are marked left. It is
     * reached from leaveClass, from quitGroup's callbacks and from onExitRoom, so whichever of the
     * two finishes last triggers the callback. If one flag never turns true, onLeaveClass is never
     * called.
     */
    private fun exit() {
        if (!groupQuited || !trtcQuited) {
            return
        }
        roomListener?.onLeaveClass()
    }

    override fun onDestroy() {
        // Teardown stops local media, exits the room, detaches the listener and then destroys the
        // shared TRTC instance. Only the screen and board views are destroyed and released here.
        studentNicknameMap.clear()
        trtcCloud?.stopLocalAudio()
        trtcCloud?.stopLocalPreview()
        trtcCloud?.exitRoom()
        trtcCloud?.setListener(null)
        trtcCloud = null
        TRTCCloud.destroySharedInstance()
        screenVideoView?.onDestroy()
        screenVideoView = null
        boardVideoView?.onDestroy()
        boardVideoView = null
        // The group and signaling listeners are unregistered using the stored instances, and then
        // their fields are cleared.
        V2TIMManager.getInstance().removeGroupListener(groupListener)
        groupListener = null
        SignalingManager.removeSignalingListener(signalingListener)
        signalingListener = null
        // getInstance returns null from this point on. Logout runs with callbacks that do nothing.
        instance = null
        TUILogin.logout(object : TUICallback() {
            override fun onSuccess() {

            }

            override fun onError(errorCode: Int, errorMessage: String?) {

            }
        })
    }

    companion object {
        /**
         * These values are the stream user id prefixes and signaling type strings that the
         * callbacks above compare against.
         */
        private const val STREAM_TYPE_BIG = "tiw_push"
        private const val STREAM_TYPE_SMALL = "share_teacher"

        private const val SIGNALING_TYPE_CALL = "OpenLianMai"
        private const val SIGNALING_TYPE_HANG_UP = "CloseLianMai"
        private const val SIGNALING_TYPE_MUTE_VIDEO = "CloseCamera"
        private const val SIGNALING_TYPE_MUTE_AUDIO = "CloseMicro"
        private const val SIGNALING_TYPE_STUDENT_HANG_UP_FORCED = "HangUp"
        private const val SIGNALING_TYPE_OVER_COURSE = "OverCourse"
        private const val SIGNALING_TYPE_STUDENT_HANG_UP = "SelfHangUp"

        /**
         * Holds the manager from the most recent create call. A later create replaces it without
         * destroying the earlier one.
         */
        private var instance: SmallClassroomManager? = null

        fun create(sdkAppId: Int, classId: String, roomId: String, userId: String, userSig: String): SmallClassroomManager {
            return SmallClassroomManager(sdkAppId, classId, roomId, userId, userSig).apply { instance = this}
        }

        fun getInstance(): SmallClassroomManager? {
            return instance
        }
    }
}
