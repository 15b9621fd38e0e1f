/*
 * Province entry for a picker, shown by its name and holding its CityItem list.
 */
package com.quavonex.store.ui.order.address.create

import com.contrarywind.interfaces.IPickerViewData

data class ProvinceItem(val name: String, val list: List<CityItem>) : IPickerViewData {
    override fun getPickerViewText(): String {
        return name
    }

}
