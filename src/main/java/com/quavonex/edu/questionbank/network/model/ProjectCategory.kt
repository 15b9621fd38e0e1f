/*
 * Gson maps jobId, jobName and majors onto id, name and list; list may be null, and isSelected is
 * mutable and defaults to false.
 */
package com.quavonex.edu.questionbank.network.model

import com.google.gson.annotations.SerializedName

data class ProjectCategory(
    @SerializedName("jobId")
    val id: Int,
    @SerializedName("jobName")
    val name: String,
    @SerializedName("majors")
    val list: List<ProjectItem>?,
    var isSelected: Boolean = false
)
