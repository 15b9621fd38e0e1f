/*
 * Fetches the address list through the base class's request helpers and publishes it as LiveData
 * for the address screen, turning a null response into an empty list.
 */
package com.quavonex.store.ui.order.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.ShippingAddress

class ShippingAddressViewModel : BaseViewModel() {

    private val _data = MutableLiveData<List<ShippingAddress>>()
    val data: LiveData<List<ShippingAddress>> = _data

    fun loadData() {
        launch {
            val list = getResponseData {
                api.getAddressList()
            }
            _data.postValue(list ?: arrayListOf())
        }
    }
}
