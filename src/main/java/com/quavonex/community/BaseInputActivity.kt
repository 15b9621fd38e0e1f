/*
 * Puts the community activity helpers on top of the common input activity base. These are
 * extension forms of click throttling and text changes, plus the post-deletion event pair.
 */
package com.quavonex.community

import android.view.View
import android.widget.TextView
import com.quavonex.common.util.EventUtils

open class BaseInputActivity : com.quavonex.common.BaseInputActivity() {
    /**
     * JvmName keeps this extension's JVM name apart from the inherited throttleClick it calls.
     */
    @JvmName("throttleClickOn")
    protected fun View.throttleClick(click: () -> Unit) = throttleClick(this) { click() }

    @JvmName("textChangesOn")
    protected fun TextView.textChanges(timeOut: Long, onNext: (String) -> Unit) = textChanges(this, timeOut) { onNext(it) }

    protected fun subscribePostDelete() {
        EventUtils.subscribe(this, EVENT_USER_DELETE_POST, object : EventUtils.Callback<Int>() {
            override fun onEvent(id: Int?) {
                // Null ids stop here, and onPostDelete is a no-op unless overridden.
                if (id == null) return
                try {
                    onPostDelete(id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    protected open fun onPostDelete(postId: Int) {
    }

    protected fun postDeletedEvent(postId: Int) {
        EventUtils.postEvent(postId, EVENT_USER_DELETE_POST)
    }
}
