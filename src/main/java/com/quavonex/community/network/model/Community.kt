/*
 * Turns a server timestamp string into a short display time, or returns the input unchanged when
 * it cannot be parsed.
 */
package com.quavonex.community.network.model

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar

fun String.formatTime(): String {
    val date = TimeUtils.string2Date(this) ?: return this
    val date1 = date
    val duration = TimeUtils.getTimeSpanByNow(date1, TimeConstants.SEC)
    // The span is target minus now, so a time 30 seconds ago gives -30 and shows the just-now
    // label, as do future times.
    if (duration >= -60) { // less than 1 minute
        return "刚刚"
    }
    var pattern = if (TimeUtils.getValueByCalendarField(Calendar.YEAR) == TimeUtils.getValueByCalendarField(
            date1,
            Calendar.YEAR
        )
    ) "MM-dd HH:mm" else "yyyy-MM-dd HH:mm"
    if (TimeUtils.isToday(date1)) { // today
        pattern = "HH:mm"
    }
    return TimeUtils.millis2String(TimeUtils.string2Millis(this), pattern)
}
