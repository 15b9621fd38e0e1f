/*
 * Holds a community post as read from JSON, with the forwarded original's fields and its circle's
 * fields flattened alongside, and exposes null-safe derived views for display. Forwarded fields
 * stay raw until createForwardPost packs them into a ForwardPost. Circle fields become a fresh
 * CircleItem on each read. Counters and states are bundled into CommunityStateData, while
 * followState reads and writes through the attached user.
 */
package com.quavonex.community.network.model

import com.google.gson.annotations.SerializedName

data class PostDetail(
    val id: Int,
    val userId: Int,
    private val createTime: String?,
    val content: String?,
    val pictureList: List<String>?,
    var likeCount: Int? = null,
    @SerializedName("isLike") var likeState: Int? = null,
    private val transpondCount: Int? = null,
    var commentCount: Int? = null,
    val forwardState: Int? = null,
    val isAttentionUser: Int? = null,
    //转发 字段
    private val belongCircleId: Int? = null,
    private val belongCircleUserId: Int? = null,
    private val belongContent: String? = null,
    private val belongPictureList: List<String>?,

    //圈子 字段
    val circleId: Int? = null,
    private val circleName: String? = null,
    private val circleCover: String? = null,
    private val circleBriefIntroduction: String? = null,
    var forwardPost: ForwardPost? = null,
    var user: CommunityUser?,
) {

    val pictures: List<String>
        get() = pictureList ?: ArrayList()

    //转发，原帖
    fun createForwardPost(postUserName: String) {
        // Replaces any parsed forwardPost. The caller passes the original poster's name because
        // only belongCircleUserId is held here.
        forwardPost = ForwardPost(
            belongCircleId,
            postUserName,
            belongContent,
            belongPictureList
        )
    }

    //转发数量
    val forwardCount: Int
        get() {
            return transpondCount ?: 0
        }

    val publishDate: String
        get() {
            // A null or empty createTime yields "" without calling formatTime.
            return if (createTime.isNullOrEmpty()) "" else createTime.formatTime()
        }

    val circleInfo: CircleItem
        get() {
            // A missing circleId becomes 0, and the last argument is always 0.0.
            return CircleItem(
                circleId ?: 0, circleCover, circleName, circleBriefIntroduction, 0.0
            )
        }

    val name: String
        get() {
            return user?.name ?: ""
        }

    val avatar: String
        get() {
            return user?.avatar ?: ""
        }

    var followState: Int
        get() {
            return user?.followState ?: 0
        }
        set(value) {
            // With no user this does nothing, so followState still reads 0.
            user?.followState = value
        }

    val stateData: CommunityStateData
        get() {
            // Builds a new snapshot per read; likeCount may pass through as null, but forwardCount
            // is 0 when transpondCount is null.
            return CommunityStateData(
                this.id, this.followState,
                this.likeCount, this.likeState,
                this.forwardCount, this.forwardState,
                this.commentCount
            )
        }

    val forwardPostUserId: Int
        get() {
            return this.belongCircleUserId ?: 0
        }

    val tagList: List<String>
        get() {
            // Returns the same two fixed tags for every post.
            return arrayListOf("#话题#", "#小明同学#")
        }
}
