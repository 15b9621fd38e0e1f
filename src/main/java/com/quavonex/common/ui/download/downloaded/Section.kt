/*
 * Wraps one downloaded video as a leaf node for the node adapter, with selection and check flags
 * and a display duration.
 */
package com.quavonex.common.ui.download.downloaded

import android.text.format.DateUtils
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 已下载的一节视频。
 */
class Section(val mediaInfo: AliyunDownloadMediaInfo) : BaseNode() {
    var isSelected = false
    var isChecked = false

    /**
     * Polyv videos use their stored duration text, or empty text when it is null; others divide
     * duration by 1000 before formatting, e.g. 125000 gives 02:05.
     */
    val duration: String
        get() = if (mediaInfo.isPolyv) mediaInfo.polyvDuration ?: ""
        else DateUtils.formatElapsedTime(mediaInfo.duration / 1000)

    /**
     * Null children make each section a leaf with nothing to expand.
     */
    override val childNode: MutableList<BaseNode>? = null
}
