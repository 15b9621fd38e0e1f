/*
 * Holds one order mapped from JSON by Gson, with several keys renamed through SerializedName.
 * Getters derive display state from the raw codes, and refund and group-buy status take precedence
 * over orderStatus. Group-buy status is parsed from the groupPurchaseInfo string again on each
 * read. goodsList writes into list when it is null or empty, so reading it changes the instance.
 */
package com.quavonex.store.network.model

import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * 订单详情
 */
data class OrderItem(
    val id: Int,
    val goodsId: Int?,
    val goodsType: Int?,
    val type: Int,
    val groupPurchaseInfo: String?,
    val orderStatus: Int, //1-待付款，2-待发货，3-待收货，4-待评价
    val status: Int?, //订单状态（2已取消）
    @SerializedName("tradeNo")
    val orderNo: String,
    @SerializedName("picUrl")
    val cover: String?,
    val name: String?,
    @SerializedName("paidPrice")
    val price: Double,
    @SerializedName("commodityPrices")
    val goodsPrice: Double?,
    @SerializedName("size")
    val goodsCount: Int?,
    @SerializedName("specsInfo")
    val goodsVariation: String?,
    var list: ArrayList<OrderItemGoods>?,
    @SerializedName("isEvaluate")
    val evaluatedTag: Int?,
    /**
     * 是否虚拟订单 1是
     */
    val isVirtual: Int?,

    val isRefund: Int?
) {

//    groupPurchaseInfo = {"status":1}   status: 1-拼团中  2-拼团失败  3-拼团成功
    // 取是否已取消
    val hasCanceled: Boolean
        get() = status == 2


    // 取是否已评价
    val hasEvaluated: Boolean
        get() = evaluatedTag == 1

    /*
        * 取是否为拼团订单
        */
    val isGroupBuy: Boolean
        get() = goodsType == 11


    /*
            * 取拼团信息
            */
    val groupInfo: GroupInfo?
        get() {
            // A null string, or JSON that Gson cannot parse, gives null; for example {"status":1}
            // gives a status of 1.
            var info: GroupInfo? = null
            if (groupPurchaseInfo != null) {
                try {
                    info = Gson().fromJson(groupPurchaseInfo, GroupInfo::class.java)
                } catch (e: java.lang.Exception) {
                }
            }
            return info
        }

    /*
    * 是否为拼团类型订单
    * 拼团状态（1拼团中 2拼团失败 3拼团成功）
    */
    private val isGroupType: Boolean
        get() {
            // True only for goodsType 11 with a parsed status of 1 or 2; a status of 3, a missing
            // string or a parse failure give false.
            return if (goodsType == 11 && groupPurchaseInfo != null) {
                //取拼团信息
                groupInfo.run {
                    (this?.status ?: 0) in 1..2
                }
            } else {
                false
            }
        }

    /*
    * 是否显示取消按钮
    */
    val showCancelGroup: Boolean
        get() = isGroupBuy && !hasCanceled


    val orderType: OrderType
        get() {

            // The group check comes first, so goodsType 11 with group status 2 and orderStatus 3
            // yields TYPE_GROUPING, not TYPE_WAIT_FOR_RECEIVING.
            return if (isGroupType) {
                OrderType.TYPE_GROUPING
            } else {
                when (orderStatus) {
                    // The cancel flag is read only for orderStatus 1 and the evaluation flag only
                    // for 4; unknown codes fall back to TYPE_OBLIGATION.
                    1 -> if (hasCanceled) OrderType.TYPE_CANCELED else OrderType.TYPE_OBLIGATION
                    2 -> OrderType.TYPE_WAIT_FOR_DELIVER
                    3 -> OrderType.TYPE_WAIT_FOR_RECEIVING
                    4 -> if (hasEvaluated) OrderType.TYPE_FINISHED else OrderType.TYPE_TO_BE_EVALUATED
                    else -> OrderType.TYPE_OBLIGATION
                }
            }
        }

    val goodsList: ArrayList<OrderItemGoods>
        get() {
            // The first read stores one entry built from the top-level fields, and later reads
            // return that same entry. Missing fields default to 0, empty text, 0.0 and a count of
            // 1.
            if (list.isNullOrEmpty()) {
                list = ArrayList()
                list?.add(
                    OrderItemGoods(
                        goodsId ?: 0,
                        name ?: "",
                        cover ?: "",
                        goodsPrice ?: 0.0,
                        goodsVariation ?: "",
                        goodsCount ?: 1
                    )
                )
            }
            return list!!
        }

    val groupBuyStateText: String
        get() {
            // A refund wins, so isRefund 1 on a group order in progress shows the refund text.
            // Orders that are neither refunds nor group orders get an empty string.
            if (isRefundOrder) return getRefundState()
            if (isGroupType) {
                val state = groupInfo?.status ?: 0
                return when (state) {
                    1 -> "拼团中"
                    2 -> "拼团失败"
                    3 -> "拼团成功"
                    else -> ""
                }
            }
            return ""
        }

    val groupBuyStateColor: Int
        get() {
            // Follows the same precedence as the text; each fallback is the gray also used for a
            // failed group.
            if (isRefundOrder) return getRefundStateColor()
            if (isGroupType) {
                val state = groupInfo?.status ?: 0
                return when (state) {
                    1 -> Color.parseColor("#FF4620")
                    2 -> Color.parseColor("#5C6371")
                    3 -> Color.parseColor("#20C195")
                    else -> Color.parseColor("#5C6371")
                }
            }
            return Color.parseColor("#5C6371")
        }

    /**
     * 是否为退款订单
     */
    val isRefundOrder: Boolean
        get() = (isRefund ?: 0) > 0

    /**
     * isRefund 3 counts as a refund order, yet it reaches defaultText here and shows an empty
     * string.
     */
    fun getRefundState(defaultText: String = ""): String {
        if ((isRefund ?: 0) == 1) {
            return "退款中"
        }
        if ((isRefund ?: 0) == 2) {
            return "退款完成"
        }
        return defaultText
    }

    /**
     * Values other than 1 and 2 parse the caller's string, and Color.parseColor throws if that
     * string is malformed.
     */
    fun getRefundStateColor(color: String = "#5C6371"): Int {
        when (isRefund) {
            1 -> return Color.parseColor("#F5B102")
            2 -> return Color.parseColor("#20C195")
            else -> return Color.parseColor(color)
        }
    }

    /**
     * 是否是虚拟商品
     */
    val isVirtualGoods: Boolean
        get() = isVirtual == 1

}
