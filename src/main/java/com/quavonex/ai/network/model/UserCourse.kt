package com.quavonex.ai.network.model

/**
 * A course the user owns (coursePack/getMyCourse); its name is matched against the AI departments.
 */
data class UserCourse(
    val id: Int,
    val name: String?
)
