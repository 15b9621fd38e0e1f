/*
 * Holds a city name and its areas; pickers show the name.
 */
package com.quavonex.purchase.ui.address.add

import com.contrarywind.interfaces.IPickerViewData

data class CityItem(
    val name: String,
    val list: List<AreaItem>
) : IPickerViewData {
    override fun getPickerViewText(): String = name
}
