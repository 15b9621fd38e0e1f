/*
 * Models one campaign entry parsed by Gson, with groupBuy filled from the groupPurchase JSON key.
 */
package com.zallafen.android.ui.course.model

import com.google.gson.annotations.SerializedName
import com.quavonex.groupbuy.network.model.GroupBuy

data class CampaignItem(
    val id: Int,
    val campaignType: Int,
    val startTime: String?,
    val endTime: String?,
    @SerializedName("groupPurchase") val groupBuy: GroupBuy?
) {
    /**
     * Checks only campaignType, so groupBuy may still be null when this is true.
     */
    val isGroupBuy: Boolean get() = campaignType == 3
}
