/*
 * Holds a group-buy detail response read with Gson: the member list, optional group and goods
 * sub-objects, a status code and a joined flag. The getters flatten the nested objects into
 * non-null values, so screens can read them without null checks. When a sub-object or field is
 * missing, they return an empty string or 0, except the goods type, which falls back to 1. Each
 * getter is recomputed on every access, so it reflects the current fields.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

/**
 * Status codes map 1 to success, 0 to in progress and -1 to failed; any other value makes all
 * three checks false. hasJoined is true only when the joined flag is exactly 1. isDeductible
 * treats a missing unlock type as 0, so unlock types null, 0 and 1 allow deduction while 2 does
 * not.
 */
data class GroupBuyDetail(

    @SerializedName("groupUsers")
    val memberList: List<GroupBuyMember>,

    @SerializedName("groupInfo")
    val groupInfo: GroupInfo?,

    @SerializedName("commodityInfo")
    val goodsInfo: GoodsInfo?,

    @SerializedName("groupStatus")
    val groupState: Int,

    @SerializedName("hasJoined")
    val joinedTag: Int

) {

    //商品封面
    val goodsCover: String get() = goodsInfo?.cover ?: ""

    //商品标题
    val goodsName: String get() = goodsInfo?.title ?: ""

    //商品现价
    val goodsPrice: Double get() = goodsInfo?.price ?: 0.0

    //拼团人数
    val groupScale: Int get() = groupInfo?.groupScale ?: 0

    //剩余人数
    val remainCount: Int get() = groupInfo?.remainCount ?: 0

    //拼团结束时间
    val endTime: String get() = groupInfo?.endTime ?: ""

    //是否已经拼团
    val hasJoined: Boolean get() = joinedTag == 1

    //拼团是否成功
    val isGroupSuccess: Boolean get() = groupState == 1

    //拼团是否进行中
    val isGrouping: Boolean get() = groupState == 0

    //拼团是否失败
    val isGroupFail: Boolean get() = groupState == -1

    //拼团活动id
    val groupId: Int get() = groupInfo?.id ?: 0

    //商品活动id
    val commodityId: Int get() = goodsInfo?.commodityId ?: 0

    //商品id
    val goodsId: Int get() = goodsInfo?.goodsId ?: 0

    //规格id
    val variationId: Int get() = goodsInfo?.variationId ?: 0

    //规格名称
    val variationName: String get() = goodsInfo?.variationName ?: ""

    //虚拟商品标记，默认0
    val virtualTag: Int get() = goodsInfo?.isVirtual ?: 0

    //商品类型，默认1
    val goodsType: Int get() = goodsInfo?.goodsType ?: 1

    //是否是虚拟商品
    val isVirtualGoods: Boolean get() = (goodsInfo?.isVirtual ?: 0) == 1

    /**
     * 解锁方式不大于1时支持抵扣
     */
    val isDeductible: Boolean get() = (goodsInfo?.usePointsTag ?: 0) <= 1

    //团长
    val groupLeader: String get() = groupInfo?.groupLeader ?: ""


    /**
     * = === === === === === === = group info = === === === === === === =
     */

    data class GroupInfo(

        val id: Int,

        @SerializedName("groupCondition")
        val groupScale: Int = 0, //拼团人数

        @SerializedName("conditionDifference")
        val remainCount: Int = 0, //剩余人数

        @SerializedName("overTime")
        val endTime: String? = null, //拼团结束时间

        @SerializedName("initiatorName")
        val groupLeader: String? = null //团长

    )

    /**
     * = === === === === === === = goods info = === === === === === === =
     */

    data class GoodsInfo(

        @SerializedName("id")
        val commodityId: Int, //商品活动id

        val goodsId: Int, //商品id

        val goodsType: Int, //商品类型

        @SerializedName("name")
        val title: String, //商品标题

        @SerializedName("coverPath")
        val cover: String, //商品封面

        val price: Double, //商品现价

        @SerializedName("unlockType")
        val usePointsTag: Int?, //解锁类型

        val variationId: Int?, //商品规格id

        val variationName: String?, //商品规格名称

        val isVirtual: Int? = 0 //商品是否是虚拟商品

    )

}
