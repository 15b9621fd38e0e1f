/*
 * Adds community helpers to the common activity base. It provides Kotlin extension forms of click
 * throttling and text-change listening. It also provides a post-deletion event: postDeletedEvent
 * broadcasts a post id, and screens that called subscribePostDelete receive it in onPostDelete.
 */
package com.quavonex.community

import android.view.View
import android.widget.TextView
import com.quavonex.common.util.EventUtils

open class BaseActivity : com.quavonex.common.BaseActivity() {
    /**
     * JvmName gives this extension its own JVM name, apart from the inherited throttleClick it
     * delegates to.
     */
    @JvmName("throttleClickOn")
    protected fun View.throttleClick(click: () -> Unit) = throttleClick(this) { click() }

    @JvmName("textChangesOn")
    protected fun TextView.textChanges(timeOut: Long, onNext: (String) -> Unit) = textChanges(this, timeOut) { onNext(it) }

    protected fun throttleFirstClick(view: View, click: () -> Unit) = throttleFirstClick(view, OnClick { click() })

    protected fun subscribePostDelete() {
        EventUtils.subscribe(this, EVENT_USER_DELETE_POST, object : EventUtils.Callback<Int>() {
            override fun onEvent(id: Int?) {
                // Events without an id are dropped, and exceptions thrown by an override are
                // printed instead of leaving the callback.
                if (id == null) return
                try {
                    onPostDelete(id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    protected open fun onPostDelete(postId: Int) {
    }

    protected fun postDeletedEvent(postId: Int) {
        EventUtils.postEvent(postId, EVENT_USER_DELETE_POST)
    }
}
