/*
 * Carries an order's payment fields, deserialized by Gson from JSON.
 */
package com.quavonex.store.ui.order.pay

import com.google.gson.annotations.SerializedName

data class PayOrder(
    val orderInfo: String,
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    @SerializedName("package")
    val packageValue: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)
