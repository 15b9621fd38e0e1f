/*
 * Wraps a post list response; postList gives an empty list when circleLetterPostList is null.
 */
package com.quavonex.community.network.model

data class PostListResult(
    val circleLetterPostList: List<PostItem>?,
    val userList: List<CommunityUser>?
) {
    val postList: List<PostItem> get() {
        return circleLetterPostList ?: ArrayList()
    }
}
