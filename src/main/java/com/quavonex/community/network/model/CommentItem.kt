/*
 * Models one comment read from JSON, with postId and likeState filled from renamed keys.
 */
package com.quavonex.community.network.model

import com.google.gson.annotations.SerializedName

data class CommentItem(
    val id:Int,
    val userId:Int,
    @SerializedName("circleLetterPostId")
    val postId:Int?,
    val circleId:Int?,
    var likeCount:Int?,
    val commentCount:Int?,
    @SerializedName("isLike")
    var likeState:Int?,
    private val createTime:String?,
    val content: String
){
    /**
     * Reply slots, name and avatar sit outside the constructor, so equals, hashCode and copy
     * ignore them.
     */
    var reply1: CommentReply? = null
    var reply2: CommentReply? = null
    var name: String = ""
    var avatar: String = ""
    val replyCount:Int
        get() = commentCount?:0
    val hasReply:Boolean
        get() = reply1 != null || reply2 != null
    /**
     * A null or empty createTime yields an empty string without calling formatTime.
     */
    val publishDate:String
        get() = if(createTime.isNullOrEmpty()) "" else createTime.formatTime()
}
