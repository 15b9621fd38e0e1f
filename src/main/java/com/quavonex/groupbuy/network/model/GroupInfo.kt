/*
 * Group status whose getters turn missing counts and leader id into 0 and a missing end time into
 * an empty string.
 */
package com.quavonex.groupbuy.network.model

data class GroupInfo(
    val id:Int,
    private val groupCondition: Int?,
    private val conditionDifference: Int?,
    private val overTime: String?,
    private val initiatorId: Int?,
    private val userCount: Int?,
) {
    val joinedCount get() = userCount ?: 0

    val groupScale get() = groupCondition ?: 0

    val remainCount get() = conditionDifference ?: 0

    val endTime get() = overTime ?: ""

    val groupLeader get() = initiatorId ?: 0
}
