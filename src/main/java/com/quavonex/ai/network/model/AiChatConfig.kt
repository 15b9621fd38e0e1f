/*
 * Holds a chat setup's id, greeting text and token as plain values.
 */
package com.quavonex.ai.network.model

data class AiChatConfig(
    val id: Int,
    val greeting: String,
    val token: String
)
