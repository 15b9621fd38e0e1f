/*
 * Callback carrying the chosen province, city, area, area code and address text.
 */
package com.quavonex.store.ui.order.address.create

interface OnAddressConfirmListener {
    fun onAddressConfirm(
        province: Int,
        city: Int,
        area: Int,
        areaCode: Int,
        address: String,
    )
}
