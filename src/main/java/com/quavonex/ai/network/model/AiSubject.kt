/*
 * Serializable subject whose ids come from knowledge_ids; every field has a default and isSelected
 * stays mutable.
 */
package com.quavonex.ai.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AiSubject(
    val id: Int = 0,
    val name: String = "",
    @SerializedName("knowledge_ids")
    val ids: MutableList<Int> = mutableListOf(),
    val token: String = "",
    var isSelected: Boolean = false
) : Serializable
