package com.quavonex.store.ui.order.address.create

import com.contrarywind.interfaces.IPickerViewData

/**
 * The wheel shows name as this item's text; id is the area id sent with the address.
 */
data class AreaItem(val id: Int, val name: String) : IPickerViewData {
    /**
     * Same-named areas look identical on the wheel; only id tells them apart.
     */
    override fun getPickerViewText(): String {
        return name
    }
}
