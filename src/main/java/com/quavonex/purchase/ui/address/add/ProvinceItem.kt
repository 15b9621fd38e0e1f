/*
 * Holds a province name and its cities; pickers show the name.
 */
package com.quavonex.purchase.ui.address.add

import com.contrarywind.interfaces.IPickerViewData

data class ProvinceItem(
    val name: String,
    val list: List<CityItem>
) : IPickerViewData {
    override fun getPickerViewText(): String = name
}
