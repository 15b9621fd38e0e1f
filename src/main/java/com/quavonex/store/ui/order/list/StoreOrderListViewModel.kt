/*
 * Backs an order list screen. Each public method runs a request through ioDispatcher and
 * getResponseData, then posts the outcome to a LiveData for observers. The cancel, delete and
 * group-cancel results post the order id only when the response is non-null, so a failure posts
 * nothing. The remind and receipt results post a Boolean either way.
 */
package com.quavonex.store.ui.order.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.OrderItem
import com.quavonex.store.network.model.OrderListResult

class StoreOrderListViewModel : BaseViewModel() {

    private val _data = MutableLiveData<List<OrderItem>>()
    val data: LiveData<List<OrderItem>> = _data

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

    /**
     * Each call posts only the page it fetched as the whole value, so any paging across calls is
     * up to the observer.
     */
    fun loadData(tabIndex: Int, pageIndex: Int) {
        ioDispatcher {
            val list = arrayListOf<OrderItem>()
            getResponseData<OrderListResult> {
                api.getOrderList(tabIndex, pageIndex)
            }?.let {
                it.list?.let { it1 -> list.addAll(it1) }
            }
            // If the response or its list is null, an empty list is still posted, so observers get
            // an update even on failure.
            _data.postValue(list)
        }
    }

    fun cancelOrder(orderId: Int) {
        ioDispatcher {
            // A null response skips the let block, leaving cancelResult unchanged.
            getResponseData<Any> { api.cancelOrder(orderId) }?.let {
                _cancelResult.postValue(orderId)
            }
        }
    }

    fun deleteOrder(orderId: Int) {
        ioDispatcher {
            getResponseData<Any> { api.cancelOrder(orderId) }?.let {
                _deleteResult.postValue(orderId)
            }
        }
    }

    fun cancelGroup(orderId: Int) {
        ioDispatcher {
            getResponseData<Any> { api.cancelGroup(orderId) }?.let {
                _cancelGroupResult.postValue(orderId)
            }
        }
    }

    fun remindDelivery(orderId: Int) {
        ioDispatcher {
            val result = getResponseData<Any> { api.remindDelivery(orderId) }
            // Posting result != null gives false on a null response, so observers see failures
            // here, unlike the id-based results.
            _remindResult.postValue(result != null)
        }
    }

    fun confirmReceipt(orderId: Int) {
        ioDispatcher {
            val result = getResponseData<Any> { api.confirmReceipt(orderId) }
            _receiptResult.postValue(result != null)
        }
    }
}
