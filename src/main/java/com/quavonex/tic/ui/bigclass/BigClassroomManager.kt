/*
 * Handles the IM side of a large classroom. init() stores the listener, initializes TUILogin with
 * a kicked-offline hook, then logs in; a successful login joins the group, and joining sets
 * joinGroupSuccess and calls onJoinGroup. Leaving goes through leaveClass(), reached from the back
 * dialog or a group kick. If the user is in the group it quits asynchronously; exit() only calls
 * onLeaveClass once groupQuited is true. onDestroy destroys the board and logs out, ignoring the
 * result.
 */
package com.quavonex.tic.ui.bigclass

import android.content.Context
import android.util.Log

import com.quavonex.common.util.DialogUtils
import com.quavonex.tic.BoardManager
import com.quavonex.tic.ui.BaseRoomManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.component.dialog.TUIKitDialog
import com.tencent.qcloud.tuicore.interfaces.TUICallback

class BigClassroomManager(
    private val sdkAppId: Int,
    private val groupId: String,
    private val userId: String,
    private val userSig: String
) : BaseRoomManager() {

    private var roomListener: InteractiveClassroomListener? = null
    /**
     * Decides whether leaveClass must quit the group or can report leaving at once.
     */
    private var joinGroupSuccess = false
    /**
     * Gate read by exit(); onLeaveClass fires only after this is set.
     */
    private var groupQuited = false

    fun init(context: Context, listener: InteractiveClassroomListener) {
        roomListener = listener
        // The SDK is initialized before the login call.
        init(context)
        loginIm(context)
    }

    private fun init(context: Context) {
        TUIKitDialog.TUIIMUpdateDialog.getInstance().setDialogFeatureName("buying_chat_message_read_receipt").setNeverShow(true)
        val config = V2TIMSDKConfig()
        config.logLevel = V2TIMSDKConfig.V2TIM_LOG_NONE
        // Being logged out by another device is passed on as onKickout.
        TUILogin.init(context, sdkAppId, config, object : V2TIMSDKListener() {
            override fun onKickedOffline() {
                roomListener?.onKickout()
            }
        })
    }

    private fun loginIm(context: Context) {
        TUILogin.login(context, sdkAppId, userId, userSig, object : TUICallback() {
            override fun onSuccess() {
                joinGroup()
            }

            // The error is logged and reported; there is no retry, so chat stays unavailable.
            override fun onError(errorCode: Int, errorMessage: String?) {
                Log.e("ccc", "InteractiveClassroomManager.onError: loginIm $errorCode")
                Log.e("ccc", "InteractiveClassroomManager.onError: loginIm $errorMessage")
                roomListener?.onLoginFailed()
            }
        })
    }

    private fun joinGroup() {
        V2TIMManager.getInstance().joinGroup(groupId, "", object : V2TIMCallback {
            override fun onSuccess() {
                joinGroupSuccess = true
                roomListener?.onJoinGroup()
            }

            // Any other code produces no callback and leaves joinGroupSuccess false, so a later
            // leaveClass skips quitGroup.
            override fun onError(code: Int, msg: String?) {
                // 10013: already a member of the group
                if (code == 10013) {
                    joinGroupSuccess = true
                    roomListener?.onJoinGroup()
                }
            }
        })
    }

    override fun onKickedFromGroup() {
        // Set before leaveClass, so its closing exit() calls onLeaveClass at once without waiting
        // for quitGroup.
        groupQuited = true
        leaveClass()
    }

    override fun back(context: Context) {
        DialogUtils.showCustomDialog(context, "确定退出当前课堂？", "", "取消", "确定", null) {
            leaveClass()
        }
    }

    private fun leaveClass() {
        // Example: if joined, quitGroup starts and this exit() does nothing unless groupQuited is
        // already true; if not joined, the flag is set and exit() notifies at once.
        if (joinGroupSuccess) {
            quitGroup()
        } else {
            groupQuited = true
        }
        exit()
    }

    private fun quitGroup() {
        V2TIMManager.getInstance().quitGroup(groupId, object : V2TIMCallback {
            override fun onSuccess() {
                joinGroupSuccess = false
                groupQuited = true
                exit()
            }

            // On failure the error is logged and the screen is still closed.
            override fun onError(code: Int, msg: String?) {
                Log.e("ccc", "InteractiveClassroomManager.onError: quitGroup $code $msg")
                groupQuited = true
                exit()
            }
        })
    }

    private fun exit() {
        if (groupQuited) {
            roomListener?.onLeaveClass()
        }
    }

    /**
     * Left empty: nothing is done here on pause or resume.
     */
    override fun onPause() {

    }

    override fun onResume() {

    }

    override fun onDestroy() {
        BoardManager.getInstance().destroyBoard()
        // Both logout callbacks are empty, so the result is ignored.
        TUILogin.logout(object : TUICallback() {
            override fun onSuccess() {

            }

            override fun onError(errorCode: Int, errorMessage: String?) {

            }
        })
    }
}
