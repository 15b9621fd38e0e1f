/*
 * Gives fragments the same post-deletion event pair. postDeletedEvent broadcasts a post id, and
 * after subscribePostDelete each broadcast reaches the overridable onPostDelete.
 */
package com.quavonex.community

import com.quavonex.common.util.EventUtils

open class BaseFragment : com.quavonex.common.BaseFragment() {
    protected fun subscribePostDelete() {
        EventUtils.subscribe(this, EVENT_USER_DELETE_POST, object : EventUtils.Callback<Int>() {
            override fun onEvent(id: Int?) {
                // Null ids are ignored, and override exceptions are printed, not thrown.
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
