package com.quavonex.store.ui

/**
 * 项目
 */
data class ProjectItem(val id: Int, val name: String)
