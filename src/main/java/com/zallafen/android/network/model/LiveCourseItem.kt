/*
 * Holds a live course that Gson parses with renamed keys, with its states kept as integer codes in
 * which 1 means finished or subscribed.
 */
package com.zallafen.android.network.model

import com.google.gson.annotations.SerializedName

data class LiveCourseItem(
    val id: Int,
    @SerializedName("courseName")
    val title: String,
    @SerializedName("coverPath")
    val cover: String,
    @SerializedName("playCount")
    val participantCount: Int?,
    @SerializedName("teachers")
    val teachers: List<TeacherItem>?,
    val overStatus: Int?,
    /** 预约状态 (0-未预约，1-已预约) */
    var notifyStatus: Int?
) {
    fun setSubscribed(subscribed: Boolean) {
        // Writes 1 or 0, so a null status becomes 0 after any call and isSubscribed then matches
        // the flag passed.
        notifyStatus = if (subscribed) 1 else 0
    }

    /** 是否已结束 */
    fun isFinished(): Boolean {
        // Null or any value other than 1 counts as not finished.
        return overStatus == 1
    }

    /** 是否已预约 */
    fun isSubscribed(): Boolean {
        return notifyStatus == 1
    }
}
