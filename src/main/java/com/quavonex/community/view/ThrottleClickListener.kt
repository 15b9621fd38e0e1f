/*
 * Passes a click on to the wrapped callback only when more than 300 ms have passed since the last
 * accepted click. The starting zero timestamp lets the first click through.
 */
package com.quavonex.community.view

import android.view.View

/**
 * 忽略300毫秒内的重复点击
 */
class ThrottleClickListener(private val onClick: () -> Unit) : View.OnClickListener {
    private var timestamp: Long = 0

    override fun onClick(v: View?) {
        if (System.currentTimeMillis() - timestamp <= 300) return

        timestamp = System.currentTimeMillis()
        onClick.invoke()
    }
}
