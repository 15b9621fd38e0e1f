/*
 * Holds one course comment that Gson reads from JSON, along with an optional reply.
 */
package com.zallafen.android.ui.course.detail.comment

import com.google.gson.annotations.SerializedName

data class CourseComment(
    @SerializedName("userProfile")
    val avatar: String,
    @SerializedName("userName")
    val name: String,
    @SerializedName("commentContent")
    val content: String,
    @SerializedName("createTime")
    val date: String,
    @SerializedName("replyName")
    val replyName: String?,
    @SerializedName("reply")
    val replyContent: String?
) {

    /**
     * This is true for a null or empty reply, so a reply made only of spaces still counts and is
     * shown.
     */
    val noReply get() = replyContent == null || replyContent.isEmpty()

}
