/*
 * Video entry read by Gson, whose JSON key coverURL fills cover.
 */
package com.quavonex.common.network.model

import com.google.gson.annotations.SerializedName

data class VideoInfo(
    val videoId: String,
    val duration: Double?,
    @SerializedName("coverURL") val cover: String?,
)
