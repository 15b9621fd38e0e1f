/*
 * Holds the playback and live-session parameters for one course node, read by Gson, where
 * SerializedName maps the server's keys onto these property names. getVidSts packs the vid and
 * temporary STS credentials into a VidSts source for the Aliyun player. The three Boolean
 * properties turn the integer flags liveStatus, inSpeakForbidRoster and inBlackRoster into checks
 * that are true only when the flag equals 1, so null or any other value reads as false.
 */
package com.zallafen.android.ui.course.detail.catalog

import com.aliyun.player.source.VidSts
import com.google.gson.annotations.SerializedName
import com.quavonex.common.bean.StickyMessage
import com.quavonex.tic.InteractiveClassData

/**
 * Only nodeId is non-nullable; every other field may be null when the response omits it.
 */
data class CourseVideoParams(
    val nodeId: Int,
    val vid: String?,
    val accessKeyId: String?,
    val securityToken: String?,
    val accessKeySecret: String?,
    @SerializedName("playauth")
    val playAuth: String?,//播放凭证
    val progress: Double?,
    val sceneType: Int?,
    val playAddress: String?,
    val chatRoomId: String?,
    val realLiveTime: String?,
    val liveNews: List<StickyMessage>?,
    val inSpeakForbidRoster: Int?,
    val inBlackRoster: Int?,
    val liveStatus: Int?,
    @SerializedName("aliInteractionClassId")
    val liveRoomId: String?,
    @SerializedName("aliInteractionUserId")
    val userId: String?,
    @SerializedName("aliInteractionClassName")
    val classroomTitle: String?,
    @SerializedName("teacherName")
    val teacherName: String?,
    @SerializedName("teacherProfilePath")
    val teacherAvatar: String?,
    @SerializedName("aliInteractionUserName")
    val nickname: String?,
    @SerializedName("easpd")
    val imPassword: String?,
    @SerializedName("liveName")
    val liveTitle: String?,
    @SerializedName("tencentLiveVo")
    val interactiveClassData: InteractiveClassData?,
    val liveMap: Map<String, String>?, val channelId: String?,

    val userPhone: String?, val token: String?
) {
    /**
     * Builds a fresh VidSts on each call, so changing a returned source does not affect later
     * ones.
     */
    fun getVidSts(): VidSts {
        val vidSts = VidSts()
        // The region is fixed here instead of taken from the response, so every source uses the
        // same region.
        vidSts.region = "cn-shanghai"
        // These four values are copied exactly as received, nulls included, with no check that
        // they are present.
        vidSts.vid = vid
        vidSts.accessKeyId = accessKeyId
        vidSts.securityToken = securityToken
        vidSts.accessKeySecret = accessKeySecret
        return vidSts
    }

    //开直播
    val onAir: Boolean
        get() = liveStatus == 1

    //禁言
    val isMuted: Boolean
        get() = inSpeakForbidRoster == 1

    //拉黑
    val isBanned: Boolean
        get() = inBlackRoster == 1
}
