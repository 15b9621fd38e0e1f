/*
 * Wraps the order list, which stays null when absent.
 */
package com.quavonex.store.network.model

data class OrderListResult(
    val list: List<OrderItem>?
)
