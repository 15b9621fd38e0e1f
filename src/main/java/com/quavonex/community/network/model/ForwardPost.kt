/*
 * Forwarded post data with derived display values.
 */
package com.quavonex.community.network.model

data class ForwardPost(
    val postId: Int?,
    val userName: String?,
    val content: String?,
    val pictures: List<String>?
) {
    val username: String get() = "@$userName"
    val id: Int get() = postId ?: 0
    /**
     * Counts as deleted only when both content and pictures are null or empty.
     */
    val deleted: Boolean get() = content.isNullOrEmpty() && pictures.isNullOrEmpty()
}
