/*
 * Holds a discount course; showOffline is true only when isContact is 1, never for null.
 */
package com.zallafen.android.network.model

data class DiscountCourseItem(
    val id: Int,
    val name: String,
    val price: Double?,
    val isContact: Int?,
    var isSelected: Boolean = false
){
    /** 是否显示线下面授标签 (0-否，1-是) */
    val showOffline: Boolean
        get() = isContact == 1
}
