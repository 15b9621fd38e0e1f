/*
 * Snapshot of a post's follow, like, share and comment state that, being Serializable, can be put
 * into a Bundle; isDiff tells whether another snapshot differs.
 */
package com.quavonex.community.network.model

import java.io.Serializable

/**
 * 用于同步社区各页面帖子状态
 */
data class CommunityStateData(
    val postId: Int,
    var followState: Int,
    var likeCount: Int? = null,
    var likeState: Int? = null,
    var forwardCount: Int? = null, //分享
    var forwardState: Int? = null, //分享
    var commentCount: Int? = null //评论
) : Serializable {
    fun isDiff(data: CommunityStateData?): Boolean {
        // A null argument reports no difference rather than a change.
        if (data == null)
            return false
        return postId != data.postId
                || followState != data.followState
                || likeCount != data.likeCount
                || likeState != data.likeState
                || forwardCount != data.forwardCount
                || forwardState != data.forwardState
                || commentCount != data.commentCount
    }
}
