/*
 * Fetches personal-center data off the main thread through api.personalCenter() and posts the
 * result, which may be null, to data for observers.
 */
package com.quavonex.store.ui.personal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.PersonalCenterData

class StorePersonalCenterViewModel : BaseViewModel() {

    /**
     * Starts true and is passed into every request; the first callback clears it when handed code
     * 1000, and the second callback sets it back to true.
     */
    private var checkLogin=true
    private val _data = MutableLiveData<PersonalCenterData?>()
    val data: LiveData<PersonalCenterData?> = _data

    fun loadData() {
        ioDispatcher {
            val data = getResponseData( checkLogin,{code,_->
                if (code==1000){
                    checkLogin=false
                }
            },{
                checkLogin=true
            }){
                api.personalCenter()
            }
            _data.postValue(data)
        }
    }

}
