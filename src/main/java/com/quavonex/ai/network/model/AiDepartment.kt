/*
 * Carries a department id with a name and description that may be null.
 */
package com.quavonex.ai.network.model

data class AiDepartment(
    val id: Int,
    val name: String?,
    val description: String?
)
