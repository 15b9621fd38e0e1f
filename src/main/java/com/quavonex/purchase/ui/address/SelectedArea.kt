package com.quavonex.purchase.ui.address

/**
 * One level already chosen in the area sheet (province, city or area), shown by name on the timeline.
 */
data class SelectedArea(val name: String)
