/*
 * Sends address create, edit and delete requests and loads the province tree, turning each network
 * outcome into a LiveData update that the screen observes. Each call subscribes on the io
 * scheduler and publishes with postValue, so results arrive from a background thread. submitResult
 * carries the saved address or null on failure, deleteResult pairs the address id with a success
 * flag, and provinceList feeds the address picker.
 */
package com.quavonex.purchase.ui.address.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.common.network.ResultObserver
import com.quavonex.purchase.BaseViewModel
import com.quavonex.purchase.network.AddressInfo

import io.reactivex.schedulers.Schedulers

class AddAddressViewModel : BaseViewModel(){

    private val _submitResult = MutableLiveData<AddressInfo?>()
    val submitResult: LiveData<AddressInfo?> = _submitResult
    private val _deleteResult = MutableLiveData<Pair<Int,Boolean>>()
    val deleteResult: LiveData<Pair<Int,Boolean>> = _deleteResult
    private val _provinceList = MutableLiveData<List<ProvinceItem>>()
    val provinceList: LiveData<List<ProvinceItem>> = _provinceList

    fun submit(info: AddressInfo, areaId: Int){
        // Maps the default flag to the numeric state the api takes: 1 for default, 0 otherwise.
        val state = if (info.isDefaultAddress)1 else 0
        // A positive id means the address already exists and is edited; an id of 0 or below
        // creates a new one.
        if (info.id > 0){
            api.editAddress(info.id, info.name, info.mobile, info.area, info.detail, areaId, state)
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<Any>(){
                    override fun onSuccess(data: Any?) {
                        // The edit call's payload is not read, so the submitted info itself is
                        // posted back as the saved address.
                        _submitResult.postValue(info)
                    }

                    override fun onFail(msg: String) {
                        // Null tells observers the submit failed; the error text is not forwarded
                        // here.
                        _submitResult.postValue(null)
                    }
                })
        }else{
            api.addAddress(info.name, info.mobile, info.area, info.detail, areaId, state)
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<Int>(){
                    override fun onSuccess(data: Int?) {
                        // Rebuilds the address with the id returned by the server, falling back to
                        // 0 when the body is empty.
                        _submitResult.postValue(
                            AddressInfo(
                                data ?: 0, info.name, info.mobile,
                                info.area, info.detail, 0, state
                            )
                        )
                    }

                    override fun onFail(msg: String) {
                        _submitResult.postValue(null)
                    }
                })
        }
    }

    fun delete(id:Int){
        api.deleteAddress(id)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>(){
                override fun onSuccess(data: Any?) {
                    _deleteResult.postValue(id to true)
                }

                override fun onFail(msg: String) {
                    _deleteResult.postValue(id to false)
                    // Failures also surface the server text through the shared message LiveData.
                    message.postValue(msg)
                }
            })
    }

    /*
    * 获取省列表
    * */
    fun loadProvinceList() {
        api.getProvince()
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<ProvinceItem>>() {
                override fun onSuccess(data: List<ProvinceItem>?) {
                    _provinceList.postValue(data ?: ArrayList())
                }

                override fun onFail(msg: String) {
                    message.postValue(msg)
                }
            })
    }
}
