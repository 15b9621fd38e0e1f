/*
 * Pairs an optional post with an optional user list.
 */
package com.quavonex.community.network.model

data class PostDetailResult(
    val userList: List<CommunityUser>?,
    val circleLetterPost: PostDetail?
)
