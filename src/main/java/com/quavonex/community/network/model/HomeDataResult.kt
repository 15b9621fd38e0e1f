/*
 * Home feed response whose postList getter turns a null circleLetterPostList into a new empty
 * list.
 */
package com.quavonex.community.network.model

data class HomeDataResult(
    val circleLetterPostList: List<PostItem>?,
    val circleList: List<CircleItem>?,
    val userList: List<CommunityUser>?
) {
    val postList: List<PostItem> get() = circleLetterPostList ?: ArrayList()
}
