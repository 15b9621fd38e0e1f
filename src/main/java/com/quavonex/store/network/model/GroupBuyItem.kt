/*
 * Describes one group-buy list entry; its getters hide the initiator's avatar and name when the
 * entry is anonymous.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

data class GroupBuyItem(

    val id: Int = 0, //拼团活动id

    val initiatorProfile: String? = null, //用户头像

    val initiatorName: String? = null, //用户名称

    @SerializedName("groupCondition")
    val groupScale: Int = 0, //拼团人数

    @SerializedName("conditionDifference")
    val remainCount: Int = 0, //剩余人数

    @SerializedName("hasJoined")
    val joinedTag: Int = 0, //是否参加 0=>没参加,1=>参加

    @SerializedName("isAnonymous")
    val anonymousTag: Int = 0 //是否匿名 0=>不匿名,1=>匿名

) {

    //用户头像
    val headerAvatar: String get() = if (isAnonymous()) "" else initiatorProfile ?: ""

    //用户名称，匿名或无名称时显示“匿名”
    val headerName: String get() = if (isAnonymous()) "匿名" else initiatorName ?: "匿名"

    /**
     * Only a tag of exactly 1 counts as anonymous; then the avatar is empty and the name is 匿名
     * even when a name was sent.
     */
    private fun isAnonymous(): Boolean {
        return anonymousTag == 1
    }

    /**
     * Any joined tag other than 1, including the default 0, reads as not joined.
     */
    fun hasJoined(): Boolean {
        return joinedTag == 1
    }

}
