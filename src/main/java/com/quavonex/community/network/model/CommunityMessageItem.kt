/*
 * Wraps one community notification. Nullable server fields are exposed through getters with empty
 * or zero defaults. The read and follow flags are mutable so a list can update them in place.
 */
package com.quavonex.community.network.model

data class CommunityMessageItem(
    val id: Int,
    private val type: Int,
    private val belongId: Int?,
    private val sendId: Int?,
    private var isRead: Int?,
    private var isAttention: Int?,
    private val sendContent: String?,
    private val commentContent: String?,
    private val createTime: String?
) {
    var avatar: String? = null
    var name: String? = null
    val userId: Int
        get() = sendId ?: 0

    val targetId: Int
        get() = belongId ?: 0

    val messageTime: String
        get() = if (createTime.isNullOrEmpty()) "" else createTime.formatTime()

    /**
     * Only an explicit 0 shows the badge; null counts as read.
     */
    val showBadge: Boolean
        get() = (isRead == 0)

    fun clearBadge() {
        isRead = 1
    }

    val content: String
        get() = sendContent ?: ""

    val messageTarget: String
        get() = commentContent ?: ""

    val messageType: Int
        get() {
            // Remaps server codes to the local constants, e.g. server 2 (post like) becomes 4;
            // unknown codes pass through unchanged.
            return when (type) {
                1 -> MESSAGE_TYPE_FOLLOW
                2 -> MESSAGE_TYPE_THUMB_POST
                3 -> MESSAGE_TYPE_THUMB_COMMENT
                4 -> MESSAGE_TYPE_COMMENT
                5 -> MESSAGE_TYPE_REPLY
                else -> type
            }
        }
    /**
     * Any isAttention other than 1, including null, reads as not followed.
     */
    var alreadyFollowed: Boolean
        get() = isAttention == 1
        set(value) {
            isAttention = if (value) 1 else 0
        }

    companion object {
        const val MESSAGE_TYPE_FOLLOW = 1 //订阅
        const val MESSAGE_TYPE_REPLY = 2 // 帖子回复
        const val MESSAGE_TYPE_COMMENT = 3 //评论回复
        const val MESSAGE_TYPE_THUMB_POST = 4 //帖子点赞
        const val MESSAGE_TYPE_THUMB_COMMENT = 5 //评论点赞
    }
}
