/*
 * Order counts per status, mapped by Gson from keys such as unpaid and afterSale. Every count is
 * nullable, so an absent key leaves null rather than zero.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

data class OrderCount(
    @SerializedName("unpaid")
    val obligationCount: Int?,
    @SerializedName("waitShip")
    val waitForDeliverCount: Int?,
    @SerializedName("waitReceipt")
    val waitForReceivingCount: Int?,
    @SerializedName("completed")
    val toBeEvaluatedCount: Int?,
    @SerializedName("afterSale")
    val afterSalesCount: Int?
)
