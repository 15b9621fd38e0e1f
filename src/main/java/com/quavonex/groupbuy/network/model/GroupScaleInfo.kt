/*
 * One group size option with its discount price as text and a mutable selection flag.
 */
package com.quavonex.groupbuy.network.model

data class GroupScaleInfo(val scale: String, val discountPrice: String, var isSelected: Boolean = false)
