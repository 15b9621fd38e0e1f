/*
 * Holds a city name and its areas, and the picker wheel displays the name.
 */
package com.quavonex.store.ui.order.address.create

import com.contrarywind.interfaces.IPickerViewData

data class CityItem (val name: String, val list: List<AreaItem>): IPickerViewData {
    override fun getPickerViewText(): String {
        return name
    }

}
