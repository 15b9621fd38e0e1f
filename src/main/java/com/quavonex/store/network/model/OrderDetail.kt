/*
 * Holds one order as the server sends it, with Gson mapping the JSON names onto Kotlin properties,
 * and turns its nullable fields into display values with fallbacks. Group-purchase state comes
 * from parsing the groupPurchaseInfo JSON string into GroupInfo again on every access. orderType
 * combines that group state with orderStatus, status and evaluatedTag. goodsList reaches orderType
 * through getRefundPrice when it builds a single-item list. Nothing is cached, so each derived
 * value is recomputed from the fields on each read.
 */
package com.quavonex.store.network.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.quavonex.store.R

/**
 * list is the only var, and its items are changed by goodsList; size is private and read only
 * through goodsCount, which treats null as 1.
 */
data class OrderDetail(
    val id: Int,
    val commodityId: Int?,
    val goodsId: Int?,
    /*
    默认为 0 普通商品<br>
    11 拼团商品
    */
    val goodsType: Int?,
    //商品主图
    @SerializedName("picUrl")
    val cover: String?,
    //商品标题
    val name: String?,
    //订单号
    @SerializedName("tradeNo")
    val orderNo: String?,
    //订单金额
    @SerializedName("paidPrice")
    val finalPrice: Double,
    //订单时间
    @SerializedName("createTime")
    val time: String,
    //付款时间
    @SerializedName("payTime")
    val payTime: String,
    /*    1 - 微信
    2 - 支付宝
    3 - 微鲸币
    4 - 余额*/
    val payType: Int?,
    //快递类型
    val distributionMode: Int?,
    //优惠
    @SerializedName("reductionPrice")
    val specialDiscount: Double = 0.0,
    //真实抵用券抵扣
    @SerializedName("couponDeductionPrice")
    val deductedFromCoupon: Double = 0.0,
    //真实积分抵扣
    @SerializedName("deductionPrice")
    val deductedFromPoints: Double = 0.0,
    //多样式商品
    var list: ArrayList<OrderGoods>?,
    //团购信息
    val groupPurchaseInfo: String?,
    //商品类型  0 普通商品  1 虚拟商品
    val isVirtual: Int?,
    //商品单价
    @SerializedName("commodityOnePrices")
    val goodsPrice: Double?,
    //商品总价  商品数量*单价
    @SerializedName("commodityPrices")
    val totalPrice: Double?,
    //运费
    val freight: Double?,
    //商品数量
    private val size: Int?,
    //是否具备退货权利 0-未退款 1-退款中 2-同意退款
    val isRefund: Int?,
    //规格id
    val specsId: Int?,
    //规格名称
    val specsName: String?,
    //收货人信息
    @SerializedName("receiveAddress")
    val address: ShippingAddress?,
    //快递单号
    val logisticsTradeNo: String?,
    //快递公司
    val logisticsCompany: String?,
    //订单关闭状态 1 交易成功 2 关闭订单
    val status: Int?,
    //1 代付款  2 待发货  3 待收货  4 待评价  5 订单完成
    val orderStatus: Int,
    //是否已评价 0 否 1 是
    @SerializedName("isEvaluate")
    val evaluatedTag: Int?
) {
    //取货方式
    val deliveryMethod: String get() =
        if (distributionMode == null) ""
        else if (distributionMode != 1) ""
        else "普通快递"

    //支付方式
    val payWay: String get() =
        when (payType) {
            // Only 1 and 2 get a named channel; every other payType, null included, gets the
            // generic deduction label.
            1 -> "微信"
            2 -> "支付宝"
            else -> "抵扣"
        }

    //运费
    val carriage: Double get() =
        if (freight == null) 0.0 else freight

    //拼团信息
    fun getGroupInfo(): GroupInfo? =
        if (groupPurchaseInfo == null) null
        else {
            // A malformed string or any exception during parsing gives null, the same result as
            // having no group info.
            try {
                com.google.gson.Gson()
                    .fromJson(groupPurchaseInfo, GroupInfo::class.java)
            } catch (e: Exception) {
                null
            }
        }

    //是否显示物流信息
    val showLogistics: Boolean get() =
        expressageCompanyName.isNotEmpty() && expressageNo.isNotEmpty()

    //快递公司
    val expressageCompanyName: String get() =
        if (logisticsCompany == null) "" else logisticsCompany

    //快递单号
    val expressageNo: String get() =
        if (logisticsTradeNo == null) "" else logisticsTradeNo

    //商品数量
    val goodsCount: Int get() =
        if (size == null) 1 else size

    //具体规格id
    fun getGoodsVariationId(): Int =
        if (specsId == null) 0 else specsId

    //具体规格名称
    fun getGoodsVariationName(): String =
        if (specsName == null) "" else specsName

    //商品类型
    val virtualTag: Int get() =
        if (isVirtual == null) 0 else isVirtual

    //是否多样式商品
    fun isMultiGoodsOrder(): Boolean =
        !(list == null || list!!.isEmpty())

    //订单包含的商品
    val goodsList: ArrayList<OrderGoods> get() {
        // With no item list, one OrderGoods is built from the order's own fields: goodsId (0 when
        // null) goes in the first and third positions, the order id in the second, and the refund
        // amount comes from getRefundPrice.
        if (list == null || list!!.isEmpty()) {
            val tempList = ArrayList<OrderGoods>()
            tempList.add(
                OrderGoods(
                    goodsId ?: 0,
                    id,
                    goodsId ?: 0,
                    cover ?: "",
                    name ?: "",
                    getGoodsVariationName(),
                    getGoodsVariationId(),
                    goodsPrice ?: 0.0,
                    finalPrice,
                    getRefundPrice(),
                    isVirtual,
                    goodsCount,
                    isRefund
                )
            )
            // The synthesized single-item list is returned without being stored, so later calls and
            // isMultiGoodsOrder() still treat this order as having no list.
            return tempList
        } else {
            // Each item's refundPrice is overwritten with its paidPrice on every read, changing
            // the stored OrderGoods objects in place.
            for (i in list!!.indices) {
                list!![i].refundPrice = list!![i].paidPrice
            }
        }
        // This returns the held list instance itself, so a caller's changes to it also change this
        // order.
        return list!!
    }

    //单件商品退款时能退的钱数  不考虑用券
    private fun getRefundPrice(): Double =
        if (orderType == OrderType.TYPE_WAIT_FOR_DELIVER)
            /**
             * For example, with finalPrice 100.0 and freight 10.0, an order awaiting shipment
             * refunds 100.0 and any other orderType refunds 90.0. A null freight counts as 0.0.
             */
            finalPrice
        else
            finalPrice - carriage

    //是否拼团失败
    val isGroupFail get() =
        if (goodsType == null) false
        else if (goodsType != 11) false
        else if (groupPurchaseInfo == null) false
        else {
            // Group info that won't parse yields status 0, so the order doesn't count as failed.
            val groupInfo = getGroupInfo()
            val status = groupInfo?.status ?: 0
            status == 2
        }

    //拼团状态文字
    val groupingStateText: String get() =
        if (goodsType == null) "订单未支付"
        else if (goodsType != 11) "订单未支付"
        else if (getGroupInfo() == null) "订单未支付"
        else {
            // Here the group info is parsed twice. Statuses 1 and 2 get their own labels; any
            // other value, a non-11 goodsType or unparseable info gives the unpaid text.
            val status = getGroupInfo()?.status ?: 0
            when (status) {
                1 -> "拼团中"
                2 -> "拼团失败"
                else -> "订单未支付"
            }
        }

    //拼团状态背景
    val groupingStateBg: Int get() =
        if (goodsType == null) R.drawable.store_order_in_grouping
        else if (goodsType != 11) R.drawable.store_order_in_grouping
        else if (getGroupInfo() == null) R.drawable.store_order_in_grouping
        else {
            // Only status 2 selects the failure background; all other cases, non-group orders
            // included, use the in-grouping background.
            val status = getGroupInfo()?.status ?: 0
            when (status) {
                1 -> R.drawable.store_order_in_grouping
                2 -> R.drawable.store_order_group_fail_bg
                else -> R.drawable.store_order_in_grouping
            }
        }

    //拼团状态图标
    val groupingStateIcon: Int get() =
        if (goodsType == null) R.drawable.ic_store_group_fail
        else if (goodsType != 11) R.drawable.ic_store_group_fail
        else if (getGroupInfo() == null) R.drawable.ic_store_group_fail
        else {
            // The default here is the opposite of the background's: statuses 0 and 1 get the
            // in-grouping icon, and every other case, such as goodsType 0, gets the failure icon.
            val status = getGroupInfo()?.status ?: 0
            when (status) {
                0 -> R.drawable.ic_store_in_grouping
                1 -> R.drawable.ic_store_in_grouping
                2 -> R.drawable.ic_store_group_fail
                else -> R.drawable.ic_store_group_fail
            }
        }

    //是否是拼团订单
    private fun isGroupType() =
        if (goodsType == null) false
        else if (goodsType != 11) false
        else if (groupPurchaseInfo == null) false
        else {
            // A failed group (status 2) still counts as a group order; status 0 from missing or
            // invalid info falls through to orderStatus.
            val groupInfo = getGroupInfo()
            val status = groupInfo?.status ?: 0
            status == 1 || status == 2
        }

    //是否已经被用户关闭
    private fun getHasCanceled() =
        status != null && status == 2

    //是否已经被用户评价
    private fun getHasEvaluated() =
        evaluatedTag != null && evaluatedTag == 1

    /**
     * The group check comes first and overrides orderStatus. For example, goodsType 11 with info
     * status 2 and orderStatus 3 gives TYPE_GROUPING.
     */
    val orderType: OrderType get() =
        when {
            isGroupType() -> OrderType.TYPE_GROUPING
            else -> when (orderStatus) {
                // With orderStatus 1, a status of 2 makes the order canceled. Any orderStatus
                // outside 1–4, 5 included, maps to TYPE_OBLIGATION.
                1 -> if (getHasCanceled()) OrderType.TYPE_CANCELED
                else OrderType.TYPE_OBLIGATION
                2 -> OrderType.TYPE_WAIT_FOR_DELIVER
                3 -> OrderType.TYPE_WAIT_FOR_RECEIVING
                // With orderStatus 4, evaluatedTag 1 gives TYPE_FINISHED; null or any other tag
                // gives TYPE_TO_BE_EVALUATED.
                4 -> if (getHasEvaluated()) OrderType.TYPE_FINISHED
                else OrderType.TYPE_TO_BE_EVALUATED
                else -> OrderType.TYPE_OBLIGATION
            }
        }

}
