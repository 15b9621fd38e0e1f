package com.zallafen.android.ui.course.model

/**
 * 团购课程列表结果
 */
data class GroupCourseListResult(
    val list: List<GroupCourse>?
)
