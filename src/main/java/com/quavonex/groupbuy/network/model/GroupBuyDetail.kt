/*
 * Wraps a group-buy detail response. Its private raw fields are read only through getters that
 * fill gaps: "" for text, 0 for numbers and ids, and an empty member list. usePointsTag defaults
 * to 2 and goodsType to 1. goodsPrice uses the goods price when groupInfo is absent and groupPrice
 * otherwise. For example, with no groupInfo and a goods price of 99.0 it gives 99.0, but with
 * groupInfo present and no groupPrice it gives 0.0.
 */
package com.quavonex.groupbuy.network.model

import com.google.gson.annotations.SerializedName

/**
 * 拼团详情
 */
class GroupBuyDetail(
    private val groupUsers: List<GroupBuyMember>?,
    private val groupInfo: GroupInfo?,
    @SerializedName("commodityInfo")
    private val goodsInfo: GoodsInfo?,
    @SerializedName("groupStatus")
    private val groupState: Int,
    @SerializedName("hasJoined")
    private val joinedTag: Int,
    private val groupPrice: Double?, private val code: Int?, private val msg: String?) {

    /**
     * 拼团人员拼团用户
     */
    val memberList: List<GroupBuyMember>
        get() = groupUsers ?: arrayListOf()

    /**
     * 商品封面
     */
    val goodsCover: String
        get() = goodsInfo?.cover ?: ""

    /**
     * 商品标题
     */
    val goodsName: String
        get() = goodsInfo?.title ?: ""

    /**
     * 拼团价格
     */
    val goodsPrice: Double
        get() = if (groupInfo == null) goodsInfo?.price ?: 0.0 else groupPrice ?: 0.0

    /**
     * 商品原价
     */
    val originPrice: Double
        get() = goodsInfo?.price ?: 0.0

    /**
     * 拼团成团人数
     */
    val groupScale: Int
        get() = groupInfo?.groupScale ?: 0

    /**
     * 拼团剩余人数
     */
    val remainCount: Int
        get() = groupInfo?.remainCount ?: 0

    /**
     * 拼团截止时间
     */
    val endTime: String
        get() = groupInfo?.endTime ?: ""

    /**
     * 是否已参加，1-是
     */
    fun hasJoined(): Boolean {
        // Only 1 counts as joined; 0 or any other value reads as not joined.
        return joinedTag == 1
    }

    /**
     * 拼团成功
     */
    val isGroupSuccess: Boolean get() {
        // groupState is 1 for success, 0 for in progress and -1 for failure.
        return groupState == 1
    }

    /**
     * 拼团中
     */
    val isGrouping: Boolean get() {
        return groupState == 0
    }

    /**
     * 拼团失败
     */
    val isGroupFail: Boolean get() {
        // A code of -1 marks failure whatever groupState says, so this can be true together with
        // isGrouping or isGroupSuccess.
        return (code == -1) || groupState == -1
    }

    /**
     * 是否使用积分
     */
    val usePointsTag: Int
        get() = goodsInfo?.usePointsTag ?: 2

    /**
     * 拼团ID
     */
    val groupId: Int
        get() = groupInfo?.id ?: 0

    /**
     * 商品ID
     */
    val goodsId: Int
        get() = goodsInfo?.goodsId ?: 0

    /**
     * 商品类型
     */
    val goodsType: Int
        get() = goodsInfo?.goodsType ?: 1

    /**
     * 团长ID
     */
    val groupLeaderId: Int
        get() = groupInfo?.groupLeader ?: 0

    /**
     * 已成团数量
     */
    val joinedCount: Int
        get() = groupInfo?.joinedCount ?: 0
}
