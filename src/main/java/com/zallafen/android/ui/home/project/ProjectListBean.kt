package com.zallafen.android.ui.home.project

/**
 * A project category with its majors; isSelected is UI state only.
 */
data class ProjectListBean(
    val id: Int,
    val name: String,
    val list: MutableList<ProjectBean>,
    var isSelected: Boolean = false
)
