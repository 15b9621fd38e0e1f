/*
 * Pairs a video id with its duration; either may be null.
 */
package com.zallafen.android.ui.course.detail.catalog

data class PolyvVideoInfo(
    val vid: String?,
    val duration: Double?,
)
