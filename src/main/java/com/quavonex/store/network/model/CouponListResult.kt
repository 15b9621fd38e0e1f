/*
 * One page of coupons; hasNext stays true while current is below pages.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

data class CouponListResult(
    val current: Int,
    val pages: Int,
    @SerializedName("records")
    val list: List<CouponItem>?
) {
    val hasNext: Boolean
        get() = current < pages
}
