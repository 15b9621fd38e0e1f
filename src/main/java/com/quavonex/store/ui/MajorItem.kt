package com.quavonex.store.ui

/**
 * 专业
 */
data class MajorItem(val id: Int, val name: String, var isSelected: Boolean)
