/*
 * Pairs a scale with its discount price; only isSelected is mutable, defaulting to false.
 */
package com.quavonex.store.network.model

data class GroupScaleInfo(
    val scale: String,
    val discountPrice: String,
    var isSelected: Boolean = false
)
