/*
 * Pairs a project (key parent) with its majors (key child); name returns the project's name.
 */
package com.quavonex.store.ui

import com.google.gson.annotations.SerializedName

/**
 * 项目 专业
 */
data class MajorListItem(
        @SerializedName("parent")
        val project: ProjectItem,
        @SerializedName("child")
        val list: List<MajorItem>
) {
    val name: String
        get() = project.name
}
