/*
 * Pairs a comment, read from the circleLetterPostComment key, with a user list.
 */
package com.quavonex.community.network.model

import com.google.gson.annotations.SerializedName

data class CommentDetailResult(
    val userList:List<CommunityUser>?,
    @SerializedName("circleLetterPostComment")
    val detail:CommentItem?
)
