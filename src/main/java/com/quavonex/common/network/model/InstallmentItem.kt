/*
 * Describes one installment option with its count, prices and a selection flag.
 */
package com.quavonex.common.network.model

data class InstallmentItem(val count: Int, val price: Double, val serviceCharge: Double, val goodsPrice: Double, var isSelected: Boolean = false)
