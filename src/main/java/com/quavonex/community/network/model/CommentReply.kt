/*
 * Holds one comment reply parsed by Gson, with the post id and like state read from renamed JSON
 * keys; display name and avatar are assigned after parsing.
 */
package com.quavonex.community.network.model

import com.google.gson.annotations.SerializedName

data class CommentReply(
    val id: Int,
    val userId: Int,
    @SerializedName("circleLetterPostId")
    val postId: Int?,
    val circleId: Int?, // 圈子id
    val parentId: Int?, //回复Id
    val atUserId: Int?, //回复ID
    var atUserName: String?, //回复用户名
    var likeCount: Int?, //点赞数
    @SerializedName("isLike")
    var likeState: Int?, //是否点赞
    private val createTime: String?,
    val content: String,
) {
    /**
     * Declared in the body, so name and avatar stay out of the data-class equals, hashCode and
     * copy.
     */
    var name: String = ""
    var avatar: String = ""
    val replyTo: String
        get() = atUserName ?: ""
    val publishDate: String
        get() {
            return if (createTime.isNullOrEmpty()) "" else createTime.formatTime()
        }
}
