/*
 * Holds one courseware file's id, name, size and type, plus its local download record, which
 * outside code can change only through setEntity.
 */
package com.quavonex.courseware.ui

import com.arialyy.aria.core.download.DownloadEntity

/**
 * 课件：课程资料文件。
 */
class CoursewareItem(
    val id: Int,
    val fileName: String?,
    val fileSize: Long,
    val fileType: String?
) {
    /**
     * 本地下载记录，没有下载过为null。
     */
    var downloadEntity: DownloadEntity? = null
        private set

    fun setEntity(entity: DownloadEntity?) {
        downloadEntity = entity
    }
}
