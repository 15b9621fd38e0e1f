/*
 * Gson model for one activity, mapping the JSON keys url, name, promotionsOverTime and size onto
 * clearer names; type 2 marks a course package and playType 2 a live session.
 */
package com.zallafen.android.ui.home.activity

import com.google.gson.annotations.SerializedName

data class ActivityItem(
    val id: Int,
    @SerializedName("url")
    val cover: String,
    @SerializedName("name")
    val title: String,
    @SerializedName("promotionsOverTime")
    val endTime: String,
    @SerializedName("size")
    val followCount: Int,
    val type: Int,
    val playType: Int
) {
    val isLive: Boolean
        get() = playType == 2

    val isCoursePackage: Boolean
        get() = type == 2
}
