package com.quavonex.ai.network.model

import com.google.gson.annotations.SerializedName

/**
 * A course the user owns (coursePack/getMyCourse answers it with its title); the name is matched against the AI
 * departments.
 */
data class UserCourse(
    val id: Int,
    @SerializedName("title")
    val name: String?
)
