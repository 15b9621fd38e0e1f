/*
 * Receives the picker's chosen indices, area id and joined address.
 */
package com.quavonex.purchase.ui.address.add

interface OnAddressConfirmListener {
    fun onAddressConfirm(province:Int,city:Int,area:Int,areaCode:Int,address:String)
}
