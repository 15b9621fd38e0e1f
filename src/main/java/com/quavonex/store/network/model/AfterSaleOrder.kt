/*
 * Reads one after-sale order from JSON, with Gson mapping the server's field names onto these
 * properties, and derives display values from it. Many of the derived values read the numeric
 * status code. It is grouped into a RefundPhase for cancel and address rules, and separate tables
 * turn it into a short label, a process line and a follow-up message. Nullable fields fall back to
 * zero, one or empty strings, so views can bind them without null checks.
 */
package com.quavonex.store.network.model

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.annotations.SerializedName
import com.quavonex.store.network.model.RefundPhase.*

data class AfterSaleOrder(
    val id: Int,
    val orderId: Int,
    val goodsId: Int?,
    val goodsType: Int?,
    val commodityId: Int,
    @SerializedName("tradeNo")
    val orderNo: String,
    @SerializedName("coverPath")
    val cover: String?,
    @SerializedName("commodityName")
    val name: String?,
    val specsId: Int?,
    val specsName: String?,
    @SerializedName("commodityPrice")
    val price: Double,
    val paidPrice: Double?,
    @SerializedName("price")
    val refundAmount: Double,
    val status: Int = 1,
    val size: Int?,
    val type: Int,
    @SerializedName("refundReason")
    val refundReason: String = "",
    @SerializedName("createTime")
    val applyTime: String = "",
    val refundTime: String = "",
    val outTime: String?,
    val isVirtual: Int? = 0,
    @SerializedName("refundTipVo")
    val stageInfo: RefundStageInfo?,
    val address: ReceiveAddress?,
    val logisticsInfo: LogisticsInfo?,
) {

    // A missing size counts as one item.
    val goodsCount: Int get() = size?.toInt() ?: 1
    val goodsVariation: String get() = specsName ?: ""
    val goodsVariationId: Int get() = specsId ?: 0
    val virtualTag: Int get() = isVirtual ?:0
    // Type 1 picks the first cancel rule in isCancelable.
    private val isRefund get() = type == 1

    val refundPhase: RefundPhase
        get() = when (status) {
            0 -> PHASE_APPLIED
            1, 2 -> PHASE_MERCHANT_PROCESSING
            3, 5, 7 -> PHASE_DELIVER_GOODS
            4 -> PHASE_MERCHANT_REFUND
            else -> PHASE_REFUND_SUCCESS
        }

    private val isGoodsDelivered get() = status == 5

    // Both rules compare phases by RefundPhase ordering; the second rule also blocks cancelling
    // once status is 5.
    val isCancelable: Boolean
        get() = if(isRefund) refundPhase < PHASE_REFUND_SUCCESS
        else refundPhase < PHASE_MERCHANT_REFUND && !isGoodsDelivered

    // Shown only from the deliver-goods phase onward, and only when the server sent an address.
    val showAddress get() = refundPhase >= PHASE_DELIVER_GOODS && address != null
    val showDeliverButton get() = status == 3
    val hasRefunded get() = status == 6
    val statusString: String get() = when (status) {
        2 -> "退款失败"
        3 -> "请寄回商品"
        4 -> "退款中"
        6 -> "已退款"
        7 -> "退款失败"
        else -> "商家处理中"
    }

    val processState: String
        get() = when (status) {
            1 -> "已提交申请，等待商家处理"
            2 -> "商家已拒绝退款申请"
            3 -> "商家已同意退货，等待寄货"
            4 -> "商家已同意退款申请"
            5 -> "商品已寄出，等待商家收货"
            6 -> "退款已成功"
            7 -> "商家拒绝收货"
            else -> "商家处理中"
        }

    // Statuses 1 and 3 append a countdown from remainingTime; status 6 shows the raw refundTime
    // string.
    val processMessage: String
        get() = when (status) {
            1 -> "还剩${remainingTime}"
            2 -> "您可以修改申请后再次发起"
            3 -> "还剩${remainingTime}"
            4 -> "退款将在3个工作日内返还您的付款账户"
            5 -> "请耐心等待商家收货"
            6 -> finishTime
            7 -> "请联系商家处理"
            else -> "商家处理中"
        }

    // Without an explicit deadline, the deadline is 72 hours after the application time.
    private val remainingTime: String
        get() {
            // 72 hours in milliseconds is 259,200,000.
            val expire = 72 * 60 * 60 * 1000L
            val outTime = outTime

            return if (outTime.isNullOrEmpty()) {
                // A deadline that is past or less than 60 seconds away shows the fixed one-minute
                // text instead of a zero or negative span. Example: applied at 10:00 with about 24
                // hours elapsed leaves a 48-hour span.
                if (TimeUtils.string2Millis(applyTime) + expire > System.currentTimeMillis() + 60000) {
                    val applyTimeMillis = TimeUtils.string2Millis(applyTime)
                    // Precision 3 keeps up to three time units in the span text.
                    TimeUtils.getFitTimeSpanByNow(applyTimeMillis + expire, 3)
                } else {
                    "1分钟"
                }
            } else {
                // The server deadline takes precedence and gets the same one-minute floor.
                if (TimeUtils.string2Millis(outTime) > System.currentTimeMillis() + 60000) {
                    TimeUtils.getFitTimeSpanByNow(TimeUtils.string2Millis(outTime), 3)
                } else {
                    "1分钟"
                }
            }
        }

    private val finishTime get() = refundTime

    // Title and message come from the server's stage info and fall back to empty strings.
    val message: String get() = stageInfo?.title ?:""
    val hint: String get() = stageInfo?.message ?: ""
    val receivePersonName: String get() = address?.name ?: ""
    val receivePersonMobile: String get() = address?.mobile ?: ""
    val receiveAddress: String get() = address?.address ?: ""
    val showLogisticsInfo get() = logisticsInfo != null
    val logisticsState: String get() = logisticsInfo?.state ?: ""
    val logisticsStateUpdateTime: String get() = logisticsInfo?.updateTime ?: ""
}
