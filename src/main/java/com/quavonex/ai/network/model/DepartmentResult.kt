/*
 * Holds one result whose list of AiDepartment items may be null.
 */
package com.quavonex.ai.network.model

data class DepartmentResult(
    val items: List<AiDepartment>?
)
