/*
 * Carries comments, users and child replies as three separate nullable lists.
 */
package com.quavonex.community.network.model

data class CommentListResult(
    val list: List<CommentItem>?,
    val userList: List<CommunityUser>?,
    val childList: List<CommentReply>?
)
