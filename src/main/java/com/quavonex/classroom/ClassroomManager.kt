/*
 * Joins a RoomPaaS classroom through a chain of callbacks and reports room and live events to a
 * ClassroomListener. ClassroomManager.init gets a token, logs the engine in and enters the room.
 * Once entry succeeds, it starts the live player and the whiteboard, and each puts its view into a
 * container set earlier through setMainView or setMinorView. onDestroy sets a shared destroyed
 * flag, so callbacks that arrive late stop the chain. logoutRoomEngine is the shared teardown used
 * by onDestroy and by a login that finishes after destruction.
 */
package com.quavonex.classroom

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.dingpaas.room.RoomDetail
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.roompaas.app.api.GetTokenApi
import com.aliyun.roompaas.base.exposable.Callback
import com.aliyun.roompaas.biz.RoomEngine
import com.aliyun.roompaas.biz.SampleRoomEventHandler
import com.aliyun.roompaas.biz.exposable.RoomChannel
import com.aliyun.roompaas.biz.exposable.event.KickUserEvent
import com.aliyun.roompaas.biz.exposable.event.RoomInOutEvent
import com.aliyun.roompaas.biz.exposable.model.TokenInfo
import com.aliyun.roompaas.live.SampleLiveEventHandler
import com.aliyun.roompaas.live.exposable.LiveService
import com.aliyun.roompaas.live.exposable.event.LiveCommonEvent
import com.aliyun.roompaas.whiteboard.exposable.WhiteboardService
import com.quavonex.common.util.ToastUtil

/**
 * 退出房间
 */
fun logoutRoomEngine() {
    // If the engine never logged in, nothing is sent, so calling this twice or before login does
    // no harm.
    if (!RoomEngine.getInstance().isLogin) {
        return
    }
    // The result is only logged and no caller waits for it.
    RoomEngine.getInstance().logout(object : Callback<Void> {
        override fun onSuccess(result: Void?) {
            Log.d("ccc", "ClassroomManager.onSuccess: logout")
        }

        override fun onError(error: String?) {
            Log.e("ccc", "ClassroomManager.onError: logout $error" )
        }

    })
}

/**
 * Enters the RoomPaaS classroom: a token from the app server, the engine login, the room, then the
 * teacher's live stream in the main view. The whiteboard goes into the minor view.
 */
class ClassroomManager(private val context: Context, private val nickname: String) {
    private var mainView: ViewGroup? = null
    private var minorView: ViewGroup? = null
    private var roomChannel: RoomChannel? = null
    private var listener: ClassroomListener? = null
    private var whiteboardService: WhiteboardService? = null
    /**
     * Set on SDK callback threads through postValue; observers read it through getOnlineCount.
     */
    private val onlineCount = MutableLiveData<Int>()
    /**
     * Only onDestroy sets this. Each async step checks it so that work finishing after the screen
     * is gone goes no further.
     */
    private var destroyed = false

    fun setMainView(view: ViewGroup) {
        mainView = view
    }

    fun setMinorView(view: ViewGroup) {
        minorView = view
    }

    fun getRoomChannel(): RoomChannel? = roomChannel

    fun getOnlineCount(): LiveData<Int> = onlineCount

    /**
     * Steps run in order: token, engine init, login, enterRoom. A failure at any step only shows a
     * toast, and the listener is not called.
     */
    fun init(userId: String, classId: String, listener: ClassroomListener) {
        this.listener = listener
        GetTokenApi.getToken(userId, object : Callback<TokenInfo> {
            override fun onSuccess(token: TokenInfo?) {
                if (destroyed) return
                RoomEngine.getInstance().init(context)
                RoomEngine.getInstance().login(userId, object : Callback<Void> {
                    override fun onSuccess(result: Void?) {
                        // onDestroy's logout returned early because login had not finished yet, so
                        // this login has to be undone here.
                        if (destroyed) {
                            logoutRoomEngine()
                            return
                        }
                        enterRoom(classId)
                    }

                    override fun onError(error: String?) {
                        ToastUtil.showToast("进入课堂失败")
                    }
                })
            }

            override fun onError(error: String?) {
                Log.e("ccc", "ClassroomManager.getToken: $error")
                ToastUtil.showToast("进入课堂失败")
            }
        })
    }

    private fun enterRoom(classId: String) {
        // If the engine gives no channel for this id, entry stops without a toast.
        val channel = RoomEngine.getInstance().getRoomChannel(classId) ?: return
        // The handler is added before enterRoom so that events during entry are caught. A kick
        // reaches the listener only when the kicked user is this channel's own user.
        channel.addEventHandler(object : SampleRoomEventHandler() {
            override fun onEnterOrLeaveRoom(event: RoomInOutEvent) {
                onlineCount.postValue(event.onlineCount)
            }

            override fun onRoomUserKicked(event: KickUserEvent) {
                if (event.kickUser == channel.userId) {
                    listener?.onKickoutFromRoom()
                }
            }
        })
        channel.enterRoom(nickname, object : Callback<RoomDetail> {
            override fun onSuccess(detail: RoomDetail?) {
                if (destroyed) return
                // roomChannel is set only after a successful entry. Until then, back() closes at
                // once and onDestroy has no player to stop.
                roomChannel = channel
                // Seeds the count from the room detail; later changes come from
                // onEnterOrLeaveRoom.
                detail?.roomInfo?.let { onlineCount.postValue(it.onlineCount) }
                listener?.onEnterRoom()
                play(channel)
                openWhiteboard(channel)
            }

            override fun onError(error: String?) {
                ToastUtil.showToast("进入课堂失败")
            }
        })
    }

    private fun play(channel: RoomChannel) {
        val liveService = channel.getPluginService(LiveService::class.java)
        liveService.addEventHandler(object : SampleLiveEventHandler() {
            override fun onLiveStarted(event: LiveCommonEvent?) {
                listener?.onClassStart()
            }

            override fun onLiveStopped(event: LiveCommonEvent?) {
                listener?.onClassEnd()
            }

            override fun onRenderStart() {
                listener?.onLiveRenderStart()
            }

            override fun onPlayerError(errorInfo: ErrorInfo?) {
                listener?.onLivePlayerError()
            }
        })
        // Both a failed tryPlay and a player error event end up in onLivePlayerError.
        liveService.playerService.tryPlay(object : Callback<View> {
            override fun onSuccess(view: View?) {
                // If setMainView was not called yet, the player view is not shown.
                show(mainView, view)
            }

            override fun onError(error: String?) {
                listener?.onLivePlayerError()
            }
        })
    }

    private fun openWhiteboard(channel: RoomChannel) {
        val service = channel.getPluginService(WhiteboardService::class.java)
        whiteboardService = service
        // Init runs before open on the same service instance, which is kept for the lifecycle and
        // scale calls.
        service.initWhiteBoard(null)
        service.openWhiteBoard(object : Callback<View> {
            override fun onSuccess(view: View?) {
                show(minorView, view)
            }

            override fun onError(error: String?) {
                Log.e("ccc", "ClassroomManager.openWhiteBoard: $error")
            }
        })
    }

    /**
     * A null container or view is ignored.
     */
    private fun show(container: ViewGroup?, view: View?) {
        container ?: return
        view ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        // After this the container holds only this view, so a repeated show replaces the old view
        // instead of stacking.
        container.removeAllViews()
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Fits the board to its container again after the container changed size.
     */
    fun scaleBoard() {
        whiteboardService?.setScale(1f, null)
    }

    fun onResume() {
        whiteboardService?.onResumeWhiteBoard()
    }

    fun onPause() {
        whiteboardService?.onPauseWhiteBoard()
    }

    /**
     * Leaves the room; the screen closes once the room answered.
     */
    fun back() {
        // onLeaveClass fires on both success and error, so the screen closes even if leaving
        // fails.
        val channel = roomChannel
        if (channel == null) {
            listener?.onLeaveClass()
            return
        }
        channel.leaveRoom(object : Callback<Void> {
            override fun onSuccess(result: Void?) {
                listener?.onLeaveClass()
            }

            override fun onError(error: String?) {
                listener?.onLeaveClass()
            }
        })
    }

    fun onDestroy() {
        // Set first so that callbacks still pending see it.
        destroyed = true
        whiteboardService?.onDestroyWhiteBoard()
        // Playback is stopped while roomChannel is still set, because the next line clears it.
        roomChannel?.getPluginService(LiveService::class.java)?.playerService?.stopPlay()
        roomChannel = null
        // Listener events the SDK sends after this reach no one.
        listener = null
        logoutRoomEngine()
    }
}
