/*
 * Wraps a possibly null Aliyun download record so catalog code can read its fields without null
 * checks. Each getter returns the field, or an empty string or zero when the record or the field
 * is null. Status goes through the companion's converters, which map the SDK status onto the app's
 * DownloadStatus. The SDK status can arrive either as an enum or as an integer code.
 */
package com.zallafen.android.ui.course.detail.catalog

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo

data class DownloadMediaInfoWrapper(val mediaInfo: AliyunDownloadMediaInfo?) {

    fun getVid(): String {
        return mediaInfo?.vid ?: ""
    }

    fun getSectionId() = mediaInfo?.sectionId ?: 0

    fun getLiveTag() = mediaInfo?.liveTag ?: 0

    fun getName(): String {
        return mediaInfo?.name ?: ""
    }

    fun getCoverUrl(): String {
        return mediaInfo?.coverUrl ?: ""
    }

    fun getCourseName(): String {
        return mediaInfo?.courseName ?: ""
    }

    fun getTitle(): String {
        return mediaInfo?.title ?: ""
    }

    fun getProgress(): Int {
        return mediaInfo?.progress ?: 0
    }

    fun getSize(): Long {
        return mediaInfo?.size ?: 0
    }

    fun getDuration(): Long {
        return mediaInfo?.duration ?: 0
    }

    fun getStatus(): DownloadStatus {
        // A missing record is treated as Idle before conversion, so getStatus only ever uses the
        // enum overload.
        return convertStatus(mediaInfo?.status ?: AliyunDownloadMediaInfo.Status.Idle)
    }

    companion object {
        /**
         * 说明：整型download状态转DownloadStatus
         */
        fun convertStatus(status: Int?): DownloadStatus {
            // Integer overload: null and any code other than 1 to 8 or -3 fall to Idle; for
            // example 5 gives Complete and 0 gives Idle.
            return when (status) {
                1 -> DownloadStatus.Prepare
                2 -> DownloadStatus.Wait
                // 3 与 -3 都映射为 Start
                3, -3 -> DownloadStatus.Start
                4 -> DownloadStatus.Stop
                5 -> DownloadStatus.Complete
                6 -> DownloadStatus.Error
                7 -> DownloadStatus.Delete
                8 -> DownloadStatus.File
                else -> DownloadStatus.Idle
            }
        }

        /**
         * 说明：download状态转DownloadStatus
         */
        fun convertStatus(status: AliyunDownloadMediaInfo.Status): DownloadStatus {
            // Enum overload: each named SDK status maps to the DownloadStatus of the same name,
            // and any other value, such as Idle, yields Idle.
            return when (status) {
                AliyunDownloadMediaInfo.Status.Prepare -> DownloadStatus.Prepare
                AliyunDownloadMediaInfo.Status.Wait -> DownloadStatus.Wait
                AliyunDownloadMediaInfo.Status.Start -> DownloadStatus.Start
                AliyunDownloadMediaInfo.Status.Stop -> DownloadStatus.Stop
                AliyunDownloadMediaInfo.Status.Complete -> DownloadStatus.Complete
                AliyunDownloadMediaInfo.Status.Error -> DownloadStatus.Error
                AliyunDownloadMediaInfo.Status.Delete -> DownloadStatus.Delete
                AliyunDownloadMediaInfo.Status.File -> DownloadStatus.File
                else -> DownloadStatus.Idle
            }
        }
    }


}
