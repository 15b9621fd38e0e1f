/*
 * Holds one page of after-sale orders from a paged response and whether another page follows.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

data class AfterSaleListResult(
    val current: Int,
    val pages: Int,
    @SerializedName("records")
    val list: List<AfterSaleOrder>?
) {
    val hasNext: Boolean get() = current < pages
}
