/*
 * One selectable year option; the picker changes isSelected in place.
 */
package com.zallafen.android.ui.register

data class YearItem(
    val name: String = "",
    var isSelected: Boolean = false
)
