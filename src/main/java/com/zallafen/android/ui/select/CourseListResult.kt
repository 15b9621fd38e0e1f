/*
 * Holds one Gson-parsed page of courses; the JSON "records" array fills list.
 */
package com.zallafen.android.ui.select

import com.google.gson.annotations.SerializedName
import com.zallafen.android.ui.course.Course

data class CourseListResult(
    val current: Int,
    val pages: Int,
    @SerializedName(value = "records") val list: List<Course>
) {
    /**
     * Page 2 of 3 gives true; page 3 of 3 gives false.
     */
    val hasNext: Boolean get() = current < pages
}
