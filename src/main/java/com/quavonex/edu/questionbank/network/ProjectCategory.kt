/*
 * A Gson model of a category mapped from jobId, jobName and majors; isSelected has no JSON mapping
 * and starts false.
 */
package com.quavonex.edu.questionbank.network

import com.google.gson.annotations.SerializedName

data class ProjectCategory(@SerializedName("jobId") val id: Int,
                           @SerializedName("jobName") val name: String,
                           @SerializedName("majors") val list: List<ProjectItem>,
                           var isSelected: Boolean = false)
