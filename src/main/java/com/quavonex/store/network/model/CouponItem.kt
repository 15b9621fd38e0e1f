/*
 * Coupon record read from the server through Gson, whose derived properties turn raw codes and
 * amounts into display text and flags. Only status and isSelected are mutable, so the same item
 * can be restyled in place after it is claimed, used or picked.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName
import com.quavonex.common.util.StringUtil
import java.io.Serializable

/**
 * 优惠券对象
 */
data class CouponItem(
    val id: Int,
    val couponId: Int,
    /**优惠券名称*/
    val name: String,
    /**使用条件金额*/
    @SerializedName("condition")
    val amountThreshold: Double,
    /**面值*/
    val denominations: Double,
    /**折扣*/
    val discount: Double,
    /**优惠券类型: 2-折扣券*/
    @SerializedName("couponType")
    val type: Int,
    /**有效期*/
    @SerializedName("indate")
    val validityPeriod: String,
    /**使用规则*/
    @SerializedName("instruction")
    val rule: String,
    /**状态(0.可使用1.已使用2.已过期3.已领取)*/
    @SerializedName("usingStatus")
    var status: Int,
    /**1可赠送*/
    @SerializedName("isSwap")
    val presentTag: Int, //是否可赠送
    /**1可分享*/
    @SerializedName("isShare")
    val shareTag: Int,//是否可分享
    var isSelected: Boolean = false,
) : Serializable {
    val terms: String
        get() {
            // A threshold of zero or below means no minimum spend; otherwise
            // StringUtil.numberFormat puts the amount into the template's %s.
            return if (amountThreshold <= 0) {
                "无金额门槛"
            } else StringUtil.numberFormat("满%s可使用", amountThreshold)
        }

    val isDiscount: Boolean
        get() = type == 2

    /**
     * Discount coupons (type 2) expose the discount value, and every other type exposes the face
     * value in denominations.
     */
    val amount: Double
        get() = if (isDiscount) discount else denominations

    val statusStr: String
        get() {
            val str: String
            // Codes 0 to 3 get their own labels, and any other code, such as -1, falls through to
            // the claim-now label.
            when (status) {
                0 -> str = "立即使用"
                1 -> str = "已使用"
                2 -> str = "已过期"
                3 -> str = "已领取"
                else -> str = "立即领取"
            }
            return str
        }

    val isAlreadyHave: Boolean
        get() = status == 3

    /**
     * Statuses 0, 3 and 4 count as enabled, while 1 and 2 do not.
     */
    val isEnable: Boolean
        get() = status == 0 || status == 3||status==4

    val canPresent: Boolean
        get() = presentTag == 1

    val canShare: Boolean
        get() = shareTag == 1
}
