/*
 * Listens, after the inherited setup, for the login-success event and reruns loadData, and gives
 * subclasses view extensions that route clicks through the inherited throttling helpers.
 */
package com.quavonex.examination

import android.os.Bundle
import android.view.View
import com.quavonex.common.util.EventUtils

open class BaseActivity : com.quavonex.common.BaseActivity() {
    /**
     * Subclasses set this to false so the login event does not trigger loadData.
     */
    protected var needReloadAfterLogin: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventUtils.unregister(this)
        EventUtils.subscribe(this, "event_login_success", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any?) {
                if (needReloadAfterLogin) {
                    loadData()
                }
            }

        })
    }

    protected fun View.throttleClick(click: () -> Unit) = throttleClick(this) { click() }

    protected fun View.throttleFirstClick(interval: Long = 1000, click: () -> Unit) =
        throttleFirstClick(this, interval) { click() }
}
