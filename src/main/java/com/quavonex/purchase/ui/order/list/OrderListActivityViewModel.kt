/*
 * Acts as a bare signal: reload() posts null into reloadAction, so every observer is notified, and
 * the value itself carries nothing.
 */
package com.quavonex.purchase.ui.order.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.purchase.BaseViewModel

class OrderListActivityViewModel : BaseViewModel() {

    private val reload = MutableLiveData<Void>()
    val reloadAction: LiveData<Void> = reload

    fun reload() {
        reload.postValue(null)
    }
}
