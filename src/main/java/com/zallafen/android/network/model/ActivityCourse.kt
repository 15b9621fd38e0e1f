/*
 * Holds an activity course; isSelected stays out of equals and copy, and desc never returns null.
 */
package com.zallafen.android.network.model

data class ActivityCourse(
    val id: Int,
    val name: String?,
    val description: String?,
    val price: Double?
){
    var isSelected: Boolean = false

    val desc: String
        get() = description ?: ""
}
