package com.zallafen.android.ui.course.model

import com.google.gson.annotations.SerializedName

/**
 * 系列课分页列表结果
 *
 * records 字段用 @SerializedName("records") 映射到 list
 */
data class CourseSeriesListResult(
    val current: Int,
    val pages: Int,
    @SerializedName("records") val list: List<SeriesCourse>?
) {
    /** 是否还有下一页：当前页小于总页数即有下一页 */
    val hasNext: Boolean get() = current < pages
}
