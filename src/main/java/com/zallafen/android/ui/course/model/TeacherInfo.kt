/*
 * Holds a teacher's profile mapped by Gson keys, is Serializable for Java serialization, and may
 * have null tags and introduction.
 */
package com.zallafen.android.ui.course.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TeacherInfo(
        val id: Int,
        val name: String,
        @SerializedName("profilePath")
        val avatar: String,
        @SerializedName("role")
        val role: String,
        @SerializedName("tags")
        val tags: List<String>?,
        @SerializedName("introduce")
        val introduction: String?
) : Serializable
