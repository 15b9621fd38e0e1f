/*
 * Participant of a group buy, mapped from JSON with Gson, that gives null-safe display values.
 * Name and avatar hide an anonymous member unless the member's userId matches the user id stored
 * in SPUtils.
 */
package com.quavonex.groupbuy.network.model

import com.google.gson.annotations.SerializedName
import com.quavonex.common.util.SPUtils

data class GroupBuyMember(
    private val userId: String?,
    private val userProfile: String?,
    private val userName: String?,
    private val createTime: String?,
    private val groupCondition: Int?,
    private val conditionDifference: Int?,
    @SerializedName("isHead") private val headTag: Int?,
    @SerializedName("isAnonymous") private val anonymousTag: Int?,
) {
    fun isAnonymous() = anonymousTag == 1

    val time get() = createTime ?: ""

    /**
     * Example: an anonymous member with userId "7" shows userName only when the stored user id is
     * 7; otherwise the name is "匿名".
     */
    val name: String get() {
        //同时满足匿名，以及是自己时，将会显示用户真实姓名。
        val isStill =
            userId == SPUtils.getInt("sp_key_user_id", -1).toString() && isAnonymous()
        return if (isAnonymous() && !isStill) "匿名"
        else userName ?: "匿名"
    }

    val avatar: String get() {
        //同时满足匿名，以及是自己时，将会显示用户真实图片。
        val isStill =
            userId == SPUtils.getInt("sp_key_user_id", -1).toString() && isAnonymous()
        return if (isAnonymous() && !isStill) ""
        else userProfile ?: ""
    }

    val isHeader get() = headTag == 1

    /**
     * True only when userId, userProfile and userName are all null or empty.
     */
    val isEmpty: Boolean get() {
        return userId.isNullOrEmpty() && userProfile.isNullOrEmpty() && userName.isNullOrEmpty()
    }

}
