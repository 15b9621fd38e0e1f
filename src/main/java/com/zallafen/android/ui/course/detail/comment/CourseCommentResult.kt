/*
 * Wraps one page of comments, which Gson reads from the response's records field.
 */
package com.zallafen.android.ui.course.detail.comment

import com.google.gson.annotations.SerializedName

data class CourseCommentResult(
    @SerializedName("records")
    val list: List<CourseComment>
)
