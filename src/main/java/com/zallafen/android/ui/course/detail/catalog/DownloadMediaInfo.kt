/*
 * Download record: section id, cover and save path, each nullable.
 */
package com.zallafen.android.ui.course.detail.catalog

data class DownloadMediaInfo(
        val sectionId: Int?,
        val cover: String?,
        val savePath: String?
)
