/*
 * Runs a viewer's side of an interactive class on Tencent IM, a whiteboard and TRTC. After IM
 * login succeeds, it joins the class group, creates the board through BoardManager and enters a
 * TRTC room as audience. init must come first, because it stores the container, video view and
 * listener that every later callback uses. Leaving closes the board, then ends the TRTC and group
 * sides, often asynchronously; onLeaveClass fires only once both groupQuited and trtcQuited are
 * true. Remote video availability drives the render start and end callbacks, and a 5-second check
 * runs before the end is reported.
 */
package com.quavonex.tic.ui.classroom

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import com.quavonex.common.util.DialogUtils
import com.quavonex.tic.BoardManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.liteav.base.util.LiteavLog
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.component.dialog.TUIKitDialog
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.teduboard.TEduBoardController
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener

/**
 * classId is parsed as an Int and used as both the TRTC room id and the board id, so it is
 * expected to hold digits.
 */
class InteractiveClassroomManager(
    private val sdkAppId: Int,
    private val classId: String,
    private val groupId: String,
    private val userId: String,
    private val userSig: String,
    private val isDrawEnable: Boolean
) {

    /**
     * The whiteboard render view is added to and removed from this container; onDestroy clears it.
     */
    private var boardContainer: FrameLayout? = null
    private var videoView: TXCloudVideoView? = null
    private var roomListener: InteractiveClassroomListener? = null
    /**
     * Holds the last value from onUserVideoAvailable, which the delayed check reads after 5
     * seconds.
     */
    private var isUserVideoAvailable = false
    private var mTRTCCloud: TRTCCloud? = null
    /**
     * This flag and the three below decide what leaveClass does: each side either starts its own
     * exit or is marked done at once.
     */
    private var joinGroupSuccess = false
    private var groupQuited = false
    private var enterTTRCSuccess = false
    private var trtcQuited = false

    /**
     * Stores the views and the listener before any SDK call, so callbacks that fire later find
     * them set.
     */
    fun init(
        context: Context,
        container: FrameLayout,
        video: TXCloudVideoView,
        listener: InteractiveClassroomListener
    ) {
        this.boardContainer = container
        this.videoView = video
        this.roomListener = listener
        // The SDK is configured and its kick-off listener registered before login begins.
        init(context)
        loginIm(context)
    }

    private fun init(context: Context) {
        TUIKitDialog.TUIIMUpdateDialog
            .getInstance()
            .setDialogFeatureName("buying_chat_message_read_receipt").setNeverShow(true)

        val v2TIMSDKConfig = V2TIMSDKConfig()
        // Turns SDK logging off entirely.
        v2TIMSDKConfig.logLevel = V2TIMSDKConfig.V2TIM_LOG_NONE //日志等级
        TUILogin.init(context,
            sdkAppId,
            v2TIMSDKConfig,
            object : V2TIMSDKListener() {
                override fun onKickedOffline() {
                    // Only informs the listener; no board, room or group cleanup happens here.
                    roomListener?.onKickout()
                }
            })
    }

    private fun loginIm(context: Context) {
        TUILogin.login(context, sdkAppId, userId, userSig, object : TUICallback() {
            override fun onSuccess() {
                // The group, the board and the TRTC room all start only after IM login succeeds. A
                // failed login starts none of them and is passed to the listener.
                joinGroup()
                creteBoard(context)
                enterRoom(context)
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                Log.e("ccc", "InteractiveClassroomManager.onError: loginIm $errorCode")
                Log.e("ccc", "InteractiveClassroomManager.onError: loginIm $errorMessage")
                roomListener?.onLoginFailed()
            }
        })
    }

    /**
     * On success, or when the error means the user is already a member, joinGroupSuccess is set so
     * that leaveClass later quits the group. Any other error leaves it false, the listener hears
     * nothing, and leaveClass treats the group as already left.
     */
    private fun joinGroup() {
        V2TIMManager.getInstance().joinGroup(groupId, "", object : V2TIMCallback {
            override fun onSuccess() {
                joinGroupSuccess = true
                roomListener?.onJoinGroup()
            }

            override fun onError(code: Int, msg: String?) {
                // 10013: already a member of the group
                if (code == 10013) {
                    joinGroupSuccess = true
                    roomListener?.onJoinGroup()
                }
            }
        })
    }

    /**
     * Joins as audience in live scene. The room id comes from classId: "1234" gives 1234, and a
     * non-numeric value gives 0.
     */
    private fun enterRoom(context: Context) {
        LiteavLog.nativeSetConsoleLogEnabled(false)
        mTRTCCloud = TRTCCloud.sharedInstance(context)
        // The listener is attached before enterRoom, so onEnterRoom can record success in
        // enterTTRCSuccess.
        mTRTCCloud?.setListener(listener)
        val params = TRTCCloudDef.TRTCParams()
        params.sdkAppId = sdkAppId
        params.userId = userId
        params.roomId = (classId.toIntOrNull() ?: 0)
        params.userSig = userSig
        params.role = TRTCCloudDef.TRTCRoleAudience
        mTRTCCloud?.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE)
    }

    /**
     * After 5000 ms, onLiveRenderEnd is reported only if video has not become available again in
     * the meantime, so a brief drop does not end the render. If videoView is null, nothing is
     * scheduled.
     */
    private fun delayCheckVideoAvailable() {
        videoView?.postDelayed({
            if (isUserVideoAvailable.not()) {
                roomListener?.onLiveRenderEnd()
            }
        }, 5000)
    }

    private fun creteBoard(context: Context) {
        // The board is created only when classId parses as an Int; otherwise there is no board and
        // no callback.
        classId.toIntOrNull()?.let {
            BoardManager.getInstance()
                .creteBoard(
                    context,
                    sdkAppId,
                    userId,
                    userSig,
                    classId.toIntOrNull() ?: 0
                ) { errCode, errMsg, controller ->
                    Log.d("ccc", "TICTestActivity.onCreteBoard: errCode = $errCode")
                    Log.d("ccc", "TICTestActivity.onCreteBoard: errMsg = $errMsg")
                    // Drawing permission is applied to the controller before its view is attached.
                    controller.isDrawEnable = isDrawEnable
                    //在 {@link onCreteBoard} 返回的回调中调用
                    addBoardView(controller)
                }
        }
    }

    /**
     * The render view fills the container with MATCH_PARENT in both directions; a null board is
     * ignored.
     */
    private fun addBoardView(board: TEduBoardController?) {
        if (board == null) {
            return
        }
        board.addBoardViewToContainer(
            boardContainer,
            board.boardRenderView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
    }

    private fun removeBoardView(board: TEduBoardController?) {
        if (board == null) {
            return
        }
        val view = board.boardRenderView
        boardContainer?.removeView(view)
    }

    /**
     * The group is marked as left up front, so onLeaveClass can fire once the TRTC side finishes.
     */
    fun onKickedFromGroup() {
        groupQuited = true
        leaveClass()
    }

    /**
     * leaveClass runs only from the dialog's confirm action; cancelling does nothing.
     */
    fun back(context: Context) {
        DialogUtils.showCustomDialog(
            context,
            "确定退出当前课堂？",
            "",
            "取消",
            "确定",
            null
        ) {
            leaveClass()
        }
    }

    /**
     * Each side either starts an async exit or marks itself done right away. The final exit()
     * covers the case where neither side was ever joined: both flags are already true, so
     * onLeaveClass fires at once.
     */
    private fun leaveClass() {
        closeBoard()
        if (enterTTRCSuccess) {
            exitRoom()
        } else {
            trtcQuited = true
        }
        if (joinGroupSuccess) {
            quitGroup()
        } else {
            groupQuited = true
        }
        exit()
    }

    private fun closeBoard() {
        removeBoardView(BoardManager.getInstance().boardController)
        BoardManager.getInstance().destroyBoard()
    }

    /**
     * Completion arrives later in onExitRoom, which sets trtcQuited and retries the exit gate.
     */
    private fun exitRoom() {
        mTRTCCloud?.let {
            //结束本地音频流的推送
            it.stopLocalAudio()
            //关闭本地视频渲染
            it.stopLocalPreview()
            //退出音视频房间
            it.exitRoom()
        }
    }

    /**
     * Success clears joinGroupSuccess, so a later leaveClass treats the group as already left.
     */
    private fun quitGroup() {
        V2TIMManager.getInstance().quitGroup(groupId, object : V2TIMCallback {
            override fun onSuccess() {
                joinGroupSuccess = false
                groupQuited = true
                exit()
            }

            // A failed quit still counts the group as left, so leaving the class is not blocked.
            override fun onError(code: Int, desc: String?) {
                groupQuited = true
                exit()
            }
        })
    }

    /**
     * This gate is called from leaveClass and from each async completion. Whichever call finds
     * both sides done reports the class as left.
     */
    private fun exit() {
        if (groupQuited && trtcQuited) {
            roomListener?.onLeaveClass()
        }
    }

    private val listener: TRTCCloudListener = object : TRTCCloudListener() {
        override fun onExitRoom(reason: Int) {
            // Resets the entered flag so another leaveClass does not call exitRoom again.
            enterTTRCSuccess = false
            trtcQuited = true
            exit()
        }

        // Only logs; errors change no flags and do not end the class.
        override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
            Log.e("ccc", "InteractiveClassroomManager.onError: errCode = $errCode")
            Log.e("ccc", "InteractiveClassroomManager.onError: errMsg = $errMsg")
            Log.e("ccc", "InteractiveClassroomManager.onError: extraInfo = $extraInfo")
        }

        override fun onNetworkQuality(
            localQuality: TRTCCloudDef.TRTCQuality?,
            remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?
        ) {
            remoteQuality?.forEach {
            }
        }

        //与远端用户的画面相关的事件回调
        override fun onUserVideoAvailable(userId: String?, available: Boolean) {
            Log.d("ccc", "InteractiveClassroomManager.onUserVideoAvailable: userId = $userId")
            Log.d("ccc", "InteractiveClassroomManager.onUserVideoAvailable: available = $available")
            // Stored before branching so the pending 5-second check sees the newest state.
            isUserVideoAvailable = available
            if (available) {
                roomListener?.onLiveRenderStart()
                //启动远端画面的显示
                val params = TRTCCloudDef.TRTCRenderParams()
                // FIT scales the whole frame into the view without cropping.
                params.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT
                mTRTCCloud?.setRemoteRenderParams(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, params)
                mTRTCCloud?.startRemoteView(
                    userId,
                    TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                    videoView
                )
            } else {
                // Rendering stops at once, but onLiveRenderEnd waits for the delayed check.
                delayCheckVideoAvailable()
                //停止远端画面的显示
                mTRTCCloud?.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
            }
        }

        override fun onEnterRoom(result: Long) {
            // Marks the room as entered, which makes leaveClass go through exitRoom and wait for
            // onExitRoom.
            enterTTRCSuccess = true
            Log.d("ccc", "InteractiveClassroomManager.onEnterRoom: ==== ")
        }
    }

    /**
     * Tears everything down directly, without going through leaveClass or the exit gate, so
     * onLeaveClass is not called from here.
     */
    fun onDestroy() {
        removeBoardView(BoardManager.getInstance().boardController)
        BoardManager.getInstance().destroyBoard()
        mTRTCCloud?.let {
            //结束本地音频流的推送
            it.stopLocalAudio()
            //关闭本地视频渲染
            it.stopLocalPreview()
            //退出音视频房间
            it.exitRoom()
            // The listener is detached before the shared instance is destroyed, so no later TRTC
            // callbacks reach this object.
            it.setListener(null)
        }
        mTRTCCloud = null
        TRTCCloud.destroySharedInstance()
        boardContainer = null
        videoView = null
        // The logout result is ignored on both success and error.
        TUILogin.logout(object : TUICallback() {
            override fun onSuccess() {
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
            }
        })
    }

    fun onPause() {
    }

    fun onResume() {
    }
}
