package com.quavonex.classroom

import android.util.Log
import com.aliyun.roompaas.base.exposable.Callback
import com.aliyun.roompaas.biz.RoomEngine

/**
 * 退出房间
 */
fun logoutRoomEngine() {
    // Logging out is skipped when no session is active, so calling this twice or before login is a
    // no-op.
    if (!RoomEngine.getInstance().isLogin) {
        return
    }
    // The result is only logged; callers get no signal when logout fails.
    RoomEngine.getInstance().logout(object : Callback<Void> {
        override fun onSuccess(result: Void?) {
            Log.d("ccc", "ClassroomManager.onSuccess: logout")
        }

        override fun onError(error: String?) {
            Log.e("ccc", "ClassroomManager.onError: logout $error" )
        }

    })
}
