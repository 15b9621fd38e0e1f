/*
 * Wraps an item-child click listener. With debounce on, clicks within 300 ms of the last accepted
 * click are dropped, and each accepted click is tracked before it is forwarded.
 */
package com.quavonex.common

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class ItemChildClickListener(
    private val debounce: Boolean = true,
    private val listener: OnItemChildClickListener?
) :
    OnItemChildClickListener {
    private var timestamp: Long = 0
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (debounce && System.currentTimeMillis() - timestamp < 300) return
        AutoTrackManager.trackClick(view)
        timestamp = System.currentTimeMillis()
        listener?.onItemChildClick(adapter, view, position)
    }
}
