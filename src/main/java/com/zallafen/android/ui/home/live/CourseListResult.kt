/*
 * Holds one page of a paged course list.
 */
package com.zallafen.android.ui.home.live

import com.google.gson.annotations.SerializedName
import com.zallafen.android.ui.course.Course

data class CourseListResult(
    val current: Int,
    val pages: Int,
    @SerializedName("records")
    val list: List<Course>
) {
    /**
     * True while current < pages; page 3 of 3 gives false.
     */
    val hasNext: Boolean
        get() = current < pages
}
