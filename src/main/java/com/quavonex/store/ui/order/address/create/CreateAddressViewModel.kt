/*
 * Backs the create and edit address screen. Each public method starts work through launch, calls
 * one api endpoint wrapped in getResponseData, and posts the outcome to a LiveData. save and
 * modify both report to saveResult, delete reports to deleteResult, and loadProvinceList fills
 * provinceList with picker items.
 */
package com.quavonex.store.ui.order.address.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.ShippingAddress

class CreateAddressViewModel : BaseViewModel() {

    /**
     * Both save and modify post here, so an observer sees true after either call succeeds and
     * cannot tell which one produced it.
     */
    private val _saveResult = MutableLiveData<Boolean>()
    val saveResult: LiveData<Boolean> = _saveResult
    private val _deleteResult = MutableLiveData<Boolean>()
    val deleteResult: LiveData<Boolean> = _deleteResult

    private val _provinceList = MutableLiveData<List<ProvinceItem>>()

    fun save(address: ShippingAddress, areaId: Int) {
        launch {
            val result = getResponseData {
                api.createAddress(
                    address.name,
                    address.mobile,
                    address.area,
                    address.detail,
                    areaId,
                    address.defaultTag
                )
            }
            // A null from getResponseData is posted as false; any non-null result posts true,
            // whatever its content.
            _saveResult.postValue(result != null)
        }
    }

    fun modify(address: ShippingAddress, areaId: Int) {
        launch {
            val result = getResponseData {
                // Sends the same fields as createAddress plus address.id, which selects the record
                // to update.
                api.modifyAddress(
                    address.id,
                    address.name,
                    address.mobile,
                    address.area,
                    address.detail,
                    areaId,
                    address.defaultTag
                )
            }
            _saveResult.postValue(result != null)
        }
    }

    fun delete(id: Int) {
        launch {
            val result = getResponseData {
                api.deleteAddress(id)
            }
            _deleteResult.postValue(result != null)
        }
    }

    fun loadProvinceList() {
        launch {
            val list = getResponseData {
                api.getProvince()
            }
            // A null result becomes an empty list, so observers receive a list rather than null.
            _provinceList.postValue(list ?: ArrayList())
        }
    }

    val provinceList: LiveData<List<ProvinceItem>> get() = _provinceList

}
