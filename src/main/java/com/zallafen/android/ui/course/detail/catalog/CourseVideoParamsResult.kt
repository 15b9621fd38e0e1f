/*
 * Wraps one CourseVideoParams beside top-level vid, progress, userPhone and token.
 */
package com.zallafen.android.ui.course.detail.catalog

data class CourseVideoParamsResult(
    val vid: String?,
    val progress: Double?,
    val userPhone: String?,
    val token: String?,
    val result: CourseVideoParams
)
