/*
 * Fetches one order's detail and runs order actions, each as an api call wrapped in
 * getResponseData inside ioDispatcher, reporting every outcome on its own LiveData pair. Each
 * private MutableLiveData is written only here, while the screen observes the read-only LiveData
 * view. Cancel, delete and group-cancel post the order id only when the response data is non-null,
 * so observers hear nothing on a null result; remind and receipt post true or false either way.
 */
package com.quavonex.store.ui.order.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.OrderDetail

class StoreOrderDetailViewModel : BaseViewModel() {

    private val _data = MutableLiveData<OrderDetail>()
    val data: LiveData<OrderDetail> = _data

    /**
     * Carries the id of the affected order rather than a flag, so an observer can tell which order
     * changed.
     */
    private val _cancelResult = MutableLiveData<Int>()
    val cancelResult: LiveData<Int> = _cancelResult

    private val _deleteResult = MutableLiveData<Int>()
    val deleteResult: LiveData<Int> = _deleteResult

    private val _cancelGroupResult = MutableLiveData<Int>()
    val cancelGroupResult: LiveData<Int> = _cancelGroupResult

    private val _remindResult = MutableLiveData<Boolean>()
    val remindResult: LiveData<Boolean> = _remindResult

    private val _receiptResult = MutableLiveData<Boolean>()
    val receiptResult: LiveData<Boolean> = _receiptResult

    fun loadData(orderId: Int) {
        // Unlike the action methods, this posts whatever getResponseData returns, with no null
        // check.
        ioDispatcher {
            val detail = getResponseData {
                api.getOrderDetail(orderId)
            }
            _data.postValue(detail)
        }
    }

    fun cancelOrder(orderId: Int) {
        ioDispatcher {
            val result = getResponseData {
                api.cancelOrder(orderId)
            }
            if (result != null) {
                // postValue can be called from any thread, and several posts made before delivery
                // can collapse into the last value.
                _cancelResult.postValue(orderId)
            }
        }
    }

    fun deleteOrder(orderId: Int) {
        ioDispatcher {
            val result = getResponseData {
                api.cancelOrder(orderId)
            }
            if (result != null) {
                _deleteResult.postValue(orderId)
            }
        }
    }

    fun cancelGroup(orderId: Int) {
        ioDispatcher {
            val result = getResponseData {
                api.cancelGroup(orderId)
            }
            if (result != null) {
                _cancelGroupResult.postValue(orderId)
            }
        }
    }

    fun remindDelivery(orderId: Int) {
        ioDispatcher {
            val result = getResponseData {
                api.remindDelivery(orderId)
            }
            // Posts false on a null result, so the UI can report a failure, whereas cancelOrder
            // stays silent.
            _remindResult.postValue(result != null)
        }
    }

    fun confirmReceipt(orderId: Int) {
        ioDispatcher {
            val result = getResponseData {
                api.confirmReceipt(orderId)
            }
            _receiptResult.postValue(result != null)
        }
    }
}
