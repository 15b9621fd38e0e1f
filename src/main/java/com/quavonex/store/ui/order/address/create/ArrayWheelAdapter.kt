package com.quavonex.store.ui.order.address.create

import com.contrarywind.adapter.WheelAdapter

/**
 * Shows the given list on a wheel; the list is read on each call, so refilling it changes the wheel.
 */
class ArrayWheelAdapter<T>(private val items: List<T>) : WheelAdapter<T> {
    override fun getItemsCount(): Int = items.size

    /**
     * index must lie in 0 until getItemsCount(), otherwise the list throws.
     */
    override fun getItem(index: Int): T = items[index]
}
