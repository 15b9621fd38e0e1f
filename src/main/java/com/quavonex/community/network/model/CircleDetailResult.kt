/*
 * Wraps a circle detail response; postList turns a missing post list into an empty one.
 */
package com.quavonex.community.network.model

data class CircleDetailResult(
    private val circleLetterPostList:List<PostItem>?
    ,val userList:List<CommunityUser>?
    ,val circle:CircleDetail?
) {
    val postList: List<PostItem>
        get() = circleLetterPostList?: arrayListOf()
}
