/*
 * Holds one user's video view with audio and video flags; the nickname defaults to userId.
 */
package com.quavonex.tic.ui.smallclass

import com.tencent.rtmp.ui.TXCloudVideoView

data class VideoItem(
    val userId: String,
    var view: TXCloudVideoView,
    val nickname: String = userId,
    var audioAvailable: Boolean = true,
    var videoAvailable: Boolean = true
)
