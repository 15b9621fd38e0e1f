/*
 * Gson-mapped goods entry from the coupon goods response; virtualTag reads a missing isVirtual as
 * 0.
 */
package com.quavonex.store.ui.coupon.goods

import com.google.gson.annotations.SerializedName

data class CouponGoodsItem(
    val id: Int,
    @SerializedName("coverPath")
    val cover: String?,
    @SerializedName("name")
    val title: String?,
    val price: Double?,
    val isVirtual: Int?
) {
    val virtualTag: Int get() {
        return isVirtual ?: 0
    }
}
