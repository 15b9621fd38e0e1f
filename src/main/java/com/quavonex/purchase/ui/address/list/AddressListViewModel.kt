/*
 * Sends the list, set-default and delete requests on the io scheduler and reports each outcome
 * through LiveData. Values are posted with postValue because no observeOn moves the callbacks to
 * the main thread. Each failure still posts a value (an empty list, false, or the id with false),
 * so the activity's observers can always hide the loading indicator.
 */
package com.quavonex.purchase.ui.address.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.quavonex.purchase.BaseViewModel
import com.quavonex.purchase.network.AddressInfo
import io.reactivex.schedulers.Schedulers

class AddressListViewModel : BaseViewModel() {
    private val _list = MutableLiveData<List<AddressInfo>>()
    val list: LiveData<List<AddressInfo>>
        get() = _list

    private val _setDefaultResult = MutableLiveData<Boolean>()
    val setDefaultResult: LiveData<Boolean>
        get() = _setDefaultResult

    private val _deleteResult = MutableLiveData<Pair<Int, Boolean>>()
    val deleteResult: LiveData<Pair<Int, Boolean>>
        get() = _deleteResult

    fun loadData() {
        api.addressList
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<MutableList<AddressInfo>>() {
                override fun onSuccess(data: MutableList<AddressInfo>?) {
                    // A null payload becomes an empty list, so observers never receive null.
                    _list.postValue(data ?: ArrayList())
                }

                override fun onFail(msg: String) {
                    _list.postValue(ArrayList())
                }
            })
    }

    fun setDefault(info: AddressInfo) {
        // Resubmits the address's current fields through the edit request with a final argument of
        // 1.
        api.editAddress(
            info.id, info.name, info.mobile, info.area, info.detail, info.areaId,
            1
        )
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    // Only success or failure is reported; the activity reloads the whole list on
                    // true.
                    _setDefaultResult.postValue(true)
                }

                override fun onFail(msg: String) {
                    _setDefaultResult.postValue(false)
                }
            })
    }

    fun delete(id: Int) {
        api.deleteAddress(id)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    // The id is echoed back so the activity can compare it with the caller's
                    // address and find the row to remove.
                    _deleteResult.postValue(Pair(id, true))
                }

                override fun onFail(msg: String) {
                    _deleteResult.postValue(Pair(id, false))
                    // message comes from BaseViewModel; of the three requests, only a failed
                    // delete posts the error text.
                    message.postValue(msg)
                }
            })
    }
}
