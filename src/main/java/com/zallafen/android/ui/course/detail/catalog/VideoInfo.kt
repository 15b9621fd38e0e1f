/*
 * Holds a video id, duration and cover; Gson reads cover from the coverURL key.
 */
package com.zallafen.android.ui.course.detail.catalog

import com.google.gson.annotations.SerializedName

data class VideoInfo(
    val videoId: String,
    val duration: Double?,
    @SerializedName("coverURL") val cover: String?,
)
