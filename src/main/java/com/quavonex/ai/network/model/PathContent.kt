package com.quavonex.ai.network.model

/**
 * One suggestion of the AI learning path.
 */
data class PathContent(
    val content: String?
)
