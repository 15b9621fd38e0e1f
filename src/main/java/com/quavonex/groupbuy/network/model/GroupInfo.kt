package com.quavonex.groupbuy.network.model

/**
 * The overTime value is returned unparsed; absent values become "" or 0.
 */
data class GroupInfo(
    val id:Int,
    private val groupCondition: Int?,
    private val conditionDifference: Int?,
    private val overTime: String?,
    private val initiatorId: Int?,
    private val userCount: Int?,
) {
    fun getJoinedCount() = userCount ?: 0

    fun getGroupScale() = groupCondition ?: 0

    fun getRemainCount() = conditionDifference ?: 0

    fun getEndTime() = overTime ?: ""

    fun getGroupLeader() = initiatorId ?: 0
}
