/*
 * Receiver record in which Gson fills mobile from the phone key.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

data class ReceiveAddress(
    val name: String,
    @SerializedName("phone") val mobile: String,
    val address: String
)
