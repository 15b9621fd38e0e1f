/*
 * Per-userId callbacks that supply, stop or remove a remote TXCloudVideoView and update its audio
 * availability.
 */
package com.quavonex.tic.ui.smallclass

import com.tencent.rtmp.ui.TXCloudVideoView

interface StudentVideoListener {
    fun getRemoteView(userId: String): TXCloudVideoView

    fun stopRemoteView(userId: String)

    fun removeRemoteView(userId: String)

    fun updateAudioState(userId: String, available: Boolean)
}
