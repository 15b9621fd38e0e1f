/*
 * Models one open group in a list. The initiator's name and avatar are hidden when the group is
 * anonymous, unless the current user has joined it. Missing counts default to 1.
 */
package com.quavonex.groupbuy.network.model

import com.google.gson.annotations.SerializedName

/**
 * 拼团活动
 */
data class GroupBuyItem(
    val id: Int,
    private val initiatorProfile: String?,
    private val initiatorName: String?,
    private val groupCondition: Int?,
    private val conditionDifference: Int?,
    @SerializedName("hasJoined")
    private val joinedTag: Int?,
    @SerializedName("isAnonymous")
    private val anonymousTag: Int?,
) {
    /**
     * 是否匿名
     */
    private fun isAnonymous(): Boolean {
        return anonymousTag == 1
    }

    /**
     * 团长名
     */
    val headerName: String get() {
        // With anonymousTag 1 and joinedTag 0 this shows "匿名". Once the user has joined, the real
        // name shows, and "匿名" is still used if the name is missing.
        return if (isAnonymous() && !hasJoined) {
            "匿名"
        } else {
            initiatorName ?: "匿名"
        }
    }

    /**
     * 团长头像
     */
    val headerAvatar: String get() {
        return if (isAnonymous() && !hasJoined) {
            ""
        } else {
            initiatorProfile ?: ""
        }
    }

    /**
     * 是否参加拼团
     */
    val hasJoined: Boolean
        get() = joinedTag == 1

    /**
     * 拼团人数
     */
    val groupScale: Int get() {
        return groupCondition ?: 1
    }

    /**
     * 还剩多少人参团
     */
    val remainCount: Int get() {
        return conditionDifference ?: 1
    }
}
