/*
 * Serializable group-buy leader record whose getters hide the leader when anonymous and replace
 * missing counts with 0.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 拼团用户
 */
data class Group(
    val id: Int,
    @SerializedName("isAnonymous") val anonymousTag: Int?, // 是否匿名
    val groupCondition: Int?, // 拼团规模
    val conditionDifference: Int?, // 剩余拼团名额
    val initiatorName: String?, // 拼团团长名字
    val initiatorProfile: String?, // 拼团团长头像
) : Serializable {
    val isAnonymous get() = anonymousTag == 1
    val leaderAvatar get() = if (isAnonymous) "" else initiatorProfile ?: ""
    /**
     * Anonymous leaders always show 匿名 and an empty avatar, whatever name and picture were sent;
     * otherwise a null name becomes empty.
     */
    val leaderName get() = if (isAnonymous) "匿名" else initiatorName ?: ""
    val groupScale get() = groupCondition ?: 0
    val remainCount get() = conditionDifference ?: 0
}
