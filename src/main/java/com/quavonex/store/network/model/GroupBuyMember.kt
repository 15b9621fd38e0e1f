/*
 * Group-buy participant from JSON whose head and anonymous flags are 1-or-0 integers, exposed as
 * booleans and display values.
 */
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

    /**
     * Only 1 counts; any other number is false.
     */
    fun isAnonymous() = anonymousTag == 1

    val isHeader get() = headTag == 1

    /**
     * True only when userId, userName and userProfile are all null or empty.
     */
    val isEmpty get() = TextUtils.isEmpty(userId) && TextUtils.isEmpty(userName)
            && TextUtils.isEmpty(userProfile)

    /**
     * Anonymous members and a null userName get the fixed label; an empty userName passes through
     * unchanged.
     */
    val name get() = if (isAnonymous()) "匿名" else userName ?: "匿名"

    val avatar get() = if (isAnonymous()) "" else userProfile ?: ""

}
