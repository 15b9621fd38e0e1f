/*
 * Backs an after-sale order detail screen. Each public method launches a coroutine, runs an api
 * call through getResponseData and posts the outcome to its own LiveData for observers.
 */
package com.quavonex.store.ui.aftersale.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.AfterSaleOrder

class AfterSaleOrderDetailViewModel : BaseViewModel() {
    /**
     * Written only through postValue, which may be called from any thread; observers get the
     * read-only view below.
     */
    private val _data = MutableLiveData<AfterSaleOrder>()
    val data: LiveData<AfterSaleOrder> = _data

    private val _cancelRefundResult = MutableLiveData<Boolean>()
    val cancelRefundResult: LiveData<Boolean> = _cancelRefundResult

    private val _cancelReturnResult = MutableLiveData<Boolean>()
    val cancelReturnResult: LiveData<Boolean> = _cancelReturnResult

    fun loadData(orderId: Int) {
        launch {
            val res = getResponseData { api.getAfterSaleDetail(orderId) }
            _data.postValue(res)
        }
    }

    fun cancelRefund(orderId: Int) {
        launch {
            // Posts true on success and false on any failure, discarding the failure's code and
            // message.
            getResponseData(onSuccess = {
                _cancelRefundResult.postValue(true)

            }, onFail = { _: Int, _: String ->
                _cancelRefundResult.postValue(false)
            }) {
                api.cancelReturn(orderId)
            }

        }
    }

    /**
     * Reports through its own LiveData, so its result never overwrites cancelRefund's.
     */
    fun cancelReturn(orderId: Int) {
        launch {
            getResponseData(onSuccess = {
                _cancelReturnResult.postValue(true)
            }, onFail = { _: Int, _: String ->
                _cancelReturnResult.postValue(false)
            }) {
                api.cancelReturn(orderId)
            }

        }
    }


}
