/*
 * Starts a live cloud-class session. Creating the object initialises the live SDK. start clears
 * any floating player and logs in to the channel; on success it registers the account and opens
 * the cloud-class screen. Outcomes appear only as short toasts, and start returns before login
 * finishes.
 */
package com.quavonex.polyv

import android.app.Activity
import android.app.Application

import com.easefun.polyv.livecloudclass.Info
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller
import com.easefun.polyv.livecommon.module.config.PLVLiveSDKConfig
import com.easefun.polyv.livecommon.module.config.PLVLiveScene
import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult
import com.plv.livescenes.feature.login.IPLVSceneLoginManager
import com.plv.livescenes.feature.login.PLVLiveLoginResult
import com.plv.livescenes.feature.login.PLVSceneLoginManager
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils

class PolyVLive(application: Application) {

    init {
        // Runs once for each PolyVLive object, so when getInstant is used it runs only on the
        // first call.
        PLVLiveSDKConfig.init(
            PLVLiveSDKConfig.Parameter(application)
                .isOpenDebugLog(true)//是否开启log
                .isEnableHttpDns(false)//是否开启httpDns解析
        )
    }

    fun start(
        activity: Activity,
        channelId: String,
        viewerId: String,
        viewerName: String,
        viewerAvatar: String,
        teacherName: String,
        teacherAvatar: String
    ) {
        // Overwrites shared fields on every call, so the most recent start wins.
        Info.name = teacherName
        Info.avatar = teacherAvatar
        val loginManager = PLVSceneLoginManager()
        //先清除浮窗，再登录直播
        PLVFloatingPlayerManager.getInstance().clear()
        // Login runs asynchronously with app id, secret, user id, then channel; setupAccount below
        // takes user id first.
        loginManager.loginLiveNew(
            "YOUR_POLYV_APP_ID",
            "YOUR_POLYV_APP_SECRET", "YOUR_POLYV_USER_ID", channelId,
            object : IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult> {
                override fun onLoginSuccess(plvLiveLoginResult: PLVLiveLoginResult?) {
                    // A null success result ends silently, with no toast and no launch.
                    if (plvLiveLoginResult == null) return
                    PLVLiveChannelConfigFiller.setupAccount(
                        "YOUR_POLYV_USER_ID",
                        "YOUR_POLYV_APP_ID",
                        "YOUR_POLYV_APP_SECRET"
                    )
                    val onChannelTypeNew = plvLiveLoginResult.channelTypeNew
                    // Channel types the cloud-class scene does not support get a toast and open
                    // nothing.
                    if (PLVLiveScene.isCloudClassSceneSupportType(onChannelTypeNew)) {
                        val result: PLVLaunchResult = PLVLCCloudClassActivity.launchLive(
                            activity,
                            channelId, onChannelTypeNew, viewerId, viewerName, viewerAvatar
                        )
                        // The launch can still fail, and its error message is then toasted.
                        if (!result.isSuccess) {
                            ToastUtils.showShort(result.errorMessage)
                        }
                    } else
                        ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type)
                }

                // Every failure shows the same fixed text; reason and error go unused.
                override fun onLoginFailed(reason: String, error: Throwable?) {
                    ToastUtils.showShort("直播参数错误")
                }
            })
    }

    companion object {
        private var INSTANT: PolyVLive? = null

        /**
         * Later calls return the first instance and ignore their application argument.
         */
        fun getInstant(application: Application): PolyVLive {
            if (INSTANT == null)
                INSTANT = PolyVLive(application)
            return INSTANT!!
        }
    }
}
