/*
 * Loads pages of the user's orders and runs the order actions for a list screen, publishing each
 * outcome through LiveData. loadData asks the api for one page of a given type and index and posts
 * it to data. On failure or a null body it posts an empty list, so data never receives null from
 * this path. Cancel and delete share cancelResult, while group cancel has its own
 * cancelGroupResult. Both carry the caller's actionType on success and null on failure, after the
 * error text is posted to the inherited message stream.
 */
package com.quavonex.purchase.ui.order.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.quavonex.purchase.BaseViewModel
import com.quavonex.purchase.ui.order.OrderItem
import io.reactivex.schedulers.Schedulers

class OrderListViewModel : BaseViewModel() {

    private val _data = MutableLiveData<List<OrderItem>>()
    val data: LiveData<List<OrderItem>> = _data

    private val _cancelResult = MutableLiveData<Int?>()
    val cancelResult: LiveData<Int?> = _cancelResult

    private val _cancelGroupResult = MutableLiveData<Int?>()
    val cancelGroupResult: LiveData<Int?> = _cancelGroupResult

    fun loadData(type: Int, pageIndex: Int) {
        // The page size is fixed at 20; type and pageIndex pass through unchanged, so paging is
        // driven by the caller incrementing pageIndex.
        api.getMyOrder(type, pageIndex, 20)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<OrderItem>>() {
                override fun onSuccess(list: List<OrderItem>?) {
                    // A null body becomes an empty list, so observers can size or append the list
                    // without a null check.
                    _data.postValue(list ?: ArrayList())
                }

                override fun onFail(msg: String) {
                    // An empty list is posted before the message, so the screen sees the same
                    // shape of data as on an empty page.
                    _data.postValue(ArrayList())
                    message.postValue(msg)
                }
            })
    }

    fun cancelOrder(orderId: Int, actionType: Int) {
        api.cancelAnOrder(orderId, "")
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _cancelResult.postValue(actionType)
                }

                override fun onFail(msg: String) {
                    message.postValue(msg)
                    _cancelResult.postValue(null)
                }
            })
    }


    fun deleteOrder(orderId: Int, actionType: Int) {
        api.deleteAnOrder(orderId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _cancelResult.postValue(actionType)
                }

                override fun onFail(msg: String) {
                    message.postValue(msg)
                    _cancelResult.postValue(null)
                }
            })
    }


    fun cancelGroup(orderId: Int, actionType: Int) {
        api.cancelGroup(orderId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    // Group cancel reports on its own stream, so an observer can react to it
                    // differently from cancel and delete.
                    _cancelGroupResult.postValue(actionType)
                }

                override fun onFail(msg: String) {
                    message.postValue(msg)
                    _cancelGroupResult.postValue(null)
                }

            })
    }
}
