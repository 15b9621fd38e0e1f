package com.quavonex.store.network.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class GroupBuyMember(
    val userId: String? = "",
    val userName: String? = "",
    val userProfile: String? = "",
    @SerializedName("createTime")
    val time: String = "",
    @SerializedName("isHead")
    val headTag: Int = 0,
    @SerializedName("isAnonymous")
    val anonymousTag: Int = 0
) {

    fun isAnonymous() = anonymousTag == 1

    fun isHeader() = headTag == 1

    /**
     * This is true only when userId, userName and userProfile are all null or empty, so a member
     * with just a name counts as present.
     */
    fun isEmpty() = TextUtils.isEmpty(userId) && TextUtils.isEmpty(userName)
            && TextUtils.isEmpty(userProfile)

    /**
     * Anonymous members always show "匿名", whatever userName holds, and a null userName falls back
     * to the same label.
     */
    fun getName() = if (isAnonymous()) "匿名" else userName ?: "匿名"

    fun getAvatar() = if (isAnonymous()) "" else userProfile ?: ""

}
