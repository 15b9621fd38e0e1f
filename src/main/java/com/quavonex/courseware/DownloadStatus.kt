package com.quavonex.courseware

/**
 * States one download can be in, from none to finished.
 */
internal enum class DownloadStatus {
    NONE, DOWNLOADING, STOP, ERROR, FINISHED
}
