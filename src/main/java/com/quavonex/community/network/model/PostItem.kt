/*
 * Holds one community post parsed from JSON by Gson, with isLike and transpondCount mapped onto
 * likeState and forwardCount. Computed properties turn nullable or integer-coded fields into
 * display-ready values, and changeLikeState updates the like counter locally.
 */
package com.quavonex.community.network.model

import com.google.gson.annotations.SerializedName

data class PostItem(
    val id: Int,
    var foundUser: CommunityUser? = CommunityUser(),
    private val createTime: String?,
    val content: String?,
    val pictureList: List<String>?,
    var circleId: Int? = null,
    var circleName: String? = null,
    var likeCount: Int = 0,
    @SerializedName("isLike")
    var likeState: Int = 0,   // 0 未点赞  1 已点赞
    @SerializedName("transpondCount")   //转发
    var forwardCount: Int = 0,
    var forwardState: Int = 0,
    var commentCount: Int = 0,
    private var isTop: Int = 0,
    var forwardPost: ForwardPost? = null,
    val userId: Int? = null,
    private val status: Int? = null, //0 审核中
    private val belongCircleId: Int? = null,
    private val belongCircleUserId: Int? = null,
    private val belongContent: String? = null,
    private val belongPictureList: List<String>? = null,
    val isAttentionUser: Int? = null
) {
    /**
     * Never null: when foundUser is null, each read builds a new CommunityUser, so name, avatar
     * and followState give its defaults.
     */
    var user: CommunityUser
        get() = foundUser ?: CommunityUser()
        set(value) {
            this.foundUser = value
        }

    val showCircle get() = circleId != null && circleName != null

    val pictures get() = pictureList ?: ArrayList<String>()

    /**
     * True only for status 0; null or any other code is not in review.
     */
    val inReview get() = status != null && status == 0

    val username get() = user.name

    val forwardPostUserId get() = belongCircleUserId ?: 0

    //设置转发帖子
    fun createForwardPost(postUserName: String) {
        // Replaces any earlier forwardPost; the caller supplies the display name, the rest comes
        // from the private belong fields.
        this.forwardPost =
            ForwardPost(belongCircleId, postUserName, belongContent, belongPictureList)
    }

    /**
     * Only isTop 1 reads as true; setting stores 1 or 0.
     */
    var isTopPost: Boolean
        get() = isTop == 1
        set(value) {
            isTop = if (value) 1 else 0
        }

    val publishDate get() = if (createTime.isNullOrEmpty()) "" else createTime.formatTime()

    val name get() = user.name

    val avatar get() = user.avatar

    var followState: Int
        get() = user.followState
        set(value) {
            user.followState = value
        }

    /**
     * A fresh copy of the counters on each read, so later changes here do not alter it.
     */
    val stateData: CommunityStateData get() {
        return CommunityStateData(
            id, followState, likeCount, likeState, forwardCount, forwardState, commentCount
        )
    }

    val commentState: Boolean get() {
        return false
    }

    val tagList: List<String> get() {
        return arrayListOf("#话题#", "#滴东东哥#")
    }

    /**
     * Any nonzero likeState counts as liked. Example: count 3, state 0 gives 4 and 1; count 0,
     * state 1 gives 0 and 0.
     */
    fun changeLikeState() {
        if (likeState == 0) {
            likeCount += 1
            likeState = 1
        } else {
            if (likeCount > 0) {
                likeCount -= 1
            }
            likeState = 0
        }
    }

}
