/*
 * One page of group-buy items from a JSON response, with paging counters.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

data class GroupBuyListResult(
    val current: Int,
    val pages: Int,
    @SerializedName("records")
    val list: List<GroupBuyItem>
) {

    /**
     * True while current is below pages, e.g. page 2 of 3.
     */
    val hasNext: Boolean
        get() = current < pages

}
