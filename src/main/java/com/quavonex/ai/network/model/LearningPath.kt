/*
 * Models one learning path read with Gson, mapping snake_case JSON keys onto fields. It also
 * derives display values: a required flag and a Chinese relative label for the last update time.
 * The label turns the T in updateTime into a space and measures its distance from now in whole
 * days.
 */
package com.quavonex.ai.network.model

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.annotations.SerializedName
import com.quavonex.common.tryCatch
import kotlin.math.abs

data class LearningPath(
    val desc: String,
    @SerializedName("subject_name")
    val subjectName: String,
    @SerializedName("is_required_course")
    val isRequiredCourse: String?,
    @SerializedName("user_data_detail")
    val progress: String?,
    @SerializedName("update_time")
    val updateTime: String?,
    @SerializedName("path_content")
    val pathContent: List<PathContent>?
) {
    /**
     * Only the exact string "required" counts; null or any other value gives false.
     */
    val isRequired: Boolean
        get() = isRequiredCourse == "required"

    val updateTimeString: String
        get() {
            // A null or empty time gets the fixed label meaning updated one second ago.
            if (updateTime.isNullOrEmpty()) {
                return "更新于1秒前"
            }

            // str starts empty, so if the block does not finish assigning it, the getter returns
            // an empty string.
            var str = ""
            tryCatch {
                val timeSpanByNow =
                    TimeUtils.getTimeSpanByNow(
                        updateTime.replace(
                            "T",
                            " "
                        ), TimeConstants.DAY
                    )
                // abs makes past and future times alike; a same-day span uses getFitTimeSpan
                // precision 2, giving up to two units, such as hours and minutes.
                str = if (abs(timeSpanByNow.toInt()) == 0) {
                    "更新于" + TimeUtils.getFitTimeSpan(
                        TimeUtils.getNowString(),
                        updateTime.replace("T", " "),
                        2
                    ) + "前"
                } else {
                    // A span of exactly one day shows "yesterday"; longer spans use precision 1,
                    // so only the largest unit, such as 5 days.
                    if (abs(timeSpanByNow.toInt()) == 1) {
                        "更新于昨天"
                    } else {
                        "更新于" + TimeUtils.getFitTimeSpan(
                            TimeUtils.getNowString(),
                            updateTime.replace("T", " "),
                            1
                        ) + "前"
                    }
                }
            }

            return str
        }
}
