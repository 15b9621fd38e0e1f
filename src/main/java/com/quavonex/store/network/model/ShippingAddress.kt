/*
 * Mutable, serializable shipping address that Gson fills from receive-prefixed keys; the full
 * address and the default flag are computed from area, detail and defaultTag.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShippingAddress(
    var id: Int,
    @SerializedName("receiveName") var name: String,
    @SerializedName("receivePhone") var mobile: String,
    @SerializedName("receiveAddress") var area: String = "",
    @SerializedName("receiveAddressInfo") var detail: String = "",
    @SerializedName("isDefault") var defaultTag: Int = 0,
    val areaId: Int? = null
) : Serializable {
    /**
     * This skips the area when detail already starts with it. With area "X", detail "X Rd 5" stays
     * "X Rd 5" and detail "Rd 5" becomes "XRd 5". An empty area always yields detail.
     */
    val address: String get() = if (detail.startsWith(area)) detail else area + detail
    val isDefault: Boolean get() = defaultTag == 1
}
