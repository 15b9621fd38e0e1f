/*
 * Gson-mapped job entry read from jobId and jobName, plus a local, mutable selection flag.
 */
package com.zallafen.android.ui.person.information

import com.google.gson.annotations.SerializedName

data class ProjectItem(
    @SerializedName("jobId") val id: Int = 0,
    @SerializedName("jobName") val name: String = "",
    var isSelected: Boolean = false
)
