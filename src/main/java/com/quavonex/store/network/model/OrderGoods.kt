/*
 * Holds one order line item, read from JSON through Gson names and Serializable so it can be
 * passed along whole. Getters turn nullable fields into display values: empty-string defaults, a
 * quantity, a virtual-goods flag, and refund text and color that both key on isRefund.
 */
package com.quavonex.store.network.model

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.math.max

/**
 * 订单商品
 */
data class OrderGoods(
    val id: Int,//订单id
    val orderId: Int,//订单ordersId
    val commodityId: Int,//商品ID commodityId
    val coverPath: String?,//商品封面：coverPath
    @SerializedName("name") val name: String,//商品名称：name
    @SerializedName("specsName") val specsName: String?,//规格名称：specsName
    val specsId: Int?,//规格id
    val price: Double,//商品价格
    val paidPrice: Double?,//已支付价格
    var refundPrice: Double?,//退款额
    val isVirtual: Int?,//1 = 虚拟商品
    val size: Int? = null,
    val isRefund: Int? = null,
    val num:Int? = null
) : Serializable {
    /**
     * 商品种类
     */
    val category: String get() = specsName ?: ""

    val cover get() = coverPath ?: ""

    /**
     * Takes the larger of size and num, each defaulting to 1. For example, size=null and num=3
     * gives 3, and both null gives 1.
     */
    val count get() = max(size ?: 1, num ?: 1)
    val isVirtualGoods: Boolean get() {
        return isVirtual != null && isVirtual == 1
    }
    /**
     * 是否退款
     * 0未退款
     * 1退款中
     * 2退款完成
     */
    val refundStateText: String get() {
        // Only codes 1 and 2 get text; 0, null or any other value gives an empty string.
        return when (isRefund) {
            1 -> "退款中"
            2 -> "退款完成"
            else -> ""
        }
    }

    /**
     * 是否退款
     * 0未退款
     * 1退款中
     * 2退款完成
     */
    val refundStateColor: Int get() {
        // Uses the same codes as refundStateText, and any other value falls back to white.
        return when (isRefund) {
            1 -> Color.parseColor("#F5B102")
            2 -> Color.parseColor("#20C195")
            else -> Color.parseColor("#ffffff")
        }
    }
}
