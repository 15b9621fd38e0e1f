package com.zallafen.android.ui.home.project

/**
 * A major of a project category; isSelected is UI state only.
 */
data class ProjectBean(val id: Int, val name: String, var isSelected: Boolean = false)
