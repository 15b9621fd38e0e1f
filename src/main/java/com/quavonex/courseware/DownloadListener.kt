/*
 * Callback reporting a download status together with its file name.
 */
package com.quavonex.courseware

internal interface DownloadListener {
    fun onDownload(status: DownloadStatus, filename: String)
}
