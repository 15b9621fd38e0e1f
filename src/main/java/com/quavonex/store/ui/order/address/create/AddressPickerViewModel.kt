/*
 * Loads the province list from the API and publishes it through LiveData, substituting an empty
 * list when the response is null.
 */
package com.quavonex.store.ui.order.address.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.store.BaseViewModel

class AddressPickerViewModel : BaseViewModel() {

    private val _provinceList   = MutableLiveData<List<ProvinceItem>>()
    val provinceList: LiveData<List<ProvinceItem>>
        get() = _provinceList

    fun loadProvinceList() {
        launch {
            val response = getResponseData { api.getProvince() }
            _provinceList.postValue(response?: mutableListOf())
        }
    }
}
