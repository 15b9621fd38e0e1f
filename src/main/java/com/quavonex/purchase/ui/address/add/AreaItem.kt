package com.quavonex.purchase.ui.address.add

import com.contrarywind.interfaces.IPickerViewData

/**
 * Area wheel entry; id is the areaId sent with the address.
 */
data class AreaItem(
    val id: Int,
    val name: String
) : IPickerViewData {
    /**
     * Only name is shown on the wheel; id is not displayed.
     */
    override fun getPickerViewText(): String = name
}
