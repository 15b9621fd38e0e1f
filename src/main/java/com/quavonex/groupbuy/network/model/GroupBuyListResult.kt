/*
 * Gson maps the response's records array to list, which is null when absent.
 */
package com.quavonex.groupbuy.network.model

import com.google.gson.annotations.SerializedName

data class GroupBuyListResult(
    @SerializedName("records")
    val list: List<GroupBuyItem>?,
)
