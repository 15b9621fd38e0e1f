/*
 * Wraps a nullable address record as non-null text, with nulls becoming empty strings and
 * isDefault == 1 becoming true.
 */
package com.quavonex.purchase.network

import java.io.Serializable

data class AddressInfo(
    val id: Int,
    private val receiveName: String?,
    private val receivePhone: String?,
    private val receiveAddress: String?,
    private val receiveAddressInfo: String?,
    val areaId:Int?, //地区id
    private val isDefault: Int? = 0,
) : Serializable {
    val name: String
        get() = receiveName ?: ""

    val mobile: String
        get() = receivePhone ?: ""

    val area: String
        get() = receiveAddress ?: ""

    /**
     * Removes the area prefix: area "X City" with info "X City 5 Road" gives " 5 Road"; when the
     * area is null, the info is returned unchanged.
     */
    val detail: String
        get() = receiveAddressInfo?.run {
            if (startsWith(receiveAddress ?: "")) {
                substring(receiveAddress?.length ?: 0)
            } else {
                receiveAddressInfo ?: ""
            }
        } ?: ""

    val isDefaultAddress get() = isDefault == 1
}
