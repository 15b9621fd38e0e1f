/*
 * Gson model for a teacher that maps profilePath to avatar and role to role.
 */
package com.zallafen.android.network.model

import com.google.gson.annotations.SerializedName

data class TeacherItem(
    val id: Int,
    val name: String,
    @SerializedName("profilePath")
    val avatar: String,
    @SerializedName("role")
    val role: String,
)
