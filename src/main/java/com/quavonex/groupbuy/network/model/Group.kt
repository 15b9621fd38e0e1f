/*
 * Serializable Gson model of one open group, whose getters supply defaults for missing fields and
 * hide the leader of an anonymous group from users outside it.
 */
package com.quavonex.groupbuy.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Group(val id: Int,
                 // 发起人昵称
                 val initiatorName: String?,
                 // 发起人头像
                 val initiatorProfile: String?,
                 // 参团人数
                 val memberCount: Int?,
                 val groupCondition: Int?,
                 val conditionDifference: Int?,
                 @SerializedName("isAnonymous") val anonymousTag: Int?,
                 val userIds: String?,
) : Serializable {

    /**
     * 是否是匿名发团
     */
    private fun isAnonymous(): Boolean {
        return anonymousTag == 1
    }

    /**
     * 团长名称
     */
    fun getLeaderName(userId: Int): String {
        // For an anonymous group whose userIds lack this user, this gives "匿名"; otherwise it gives
        // initiatorName, or "匿名" when that is null. getLeaderAvatar applies the same rule with an
        // empty string.
        return if (isAnonymous() && !hasJoined(userId)) "匿名" else initiatorName ?: "匿名"
    }

    /**
     * 团长头像
     */
    fun getLeaderAvatar(userId: Int): String {
        return if (isAnonymous() && !hasJoined(userId)) "" else initiatorProfile ?: ""
    }

    /**
     * 成团人数
     */
    val groupScale: Int get() {
        // A null groupCondition counts as a one-person group; remainCount below likewise defaults
        // a null conditionDifference to 1.
        return groupCondition ?: 1
    }

    /**
     * 还差几人成团
     */
    val remainCount: Int get() {
        return conditionDifference ?: 1
    }

    /**
     * 是否参加过此团
     */
    fun hasJoined(userId: Int): Boolean {
        // Exact match against each comma-separated id in the raw id string: with userIds "12,34",
        // only users 12 and 34 count as joined.
        return userIds != null && userIds.split(",").any { it.trim() == userId.toString() }
    }

}
