/*
 * Bundles video id, progress, phone and token with course params; onAir is false when params is
 * null.
 */
package com.zallafen.android.ui.course.detail.catalog

data class PolyvParams(
    val vid: String?,
    val progress: Double?,
    val userPhone: String?,
    val token: String?,
    val params: CourseVideoParams?,
) {
    val onAir: Boolean
        get() = params?.onAir ?: false
}
