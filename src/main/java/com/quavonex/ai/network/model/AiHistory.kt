/*
 * Gson fills conversationId from the parent_message_id key of a history entry.
 */
package com.quavonex.ai.network.model

import com.google.gson.annotations.SerializedName

data class AiHistory(
    val id: String,
    val title: String,
    @SerializedName("parent_message_id")
    val conversationId: String
)
