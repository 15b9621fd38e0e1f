/*
 * Fetches one order's details and runs the cancel, delete and group-cancel requests through the
 * api inherited from BaseViewModel, then publishes the outcomes as LiveData. loadData posts the
 * fetched OrderDetail to data. On failure it posts null to data and also posts the error text to
 * the inherited message stream. The three action methods all report to the same cancelResult. On
 * success it carries back the caller's actionType, so the screen can tell which action finished.
 * On failure it becomes null after the message is posted.
 */
package com.quavonex.purchase.ui.order.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.quavonex.purchase.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OrderDetailViewModel : BaseViewModel() {

    private val _data = MutableLiveData<OrderDetail?>()
    val data: LiveData<OrderDetail?> = _data

    private val _cancelResult = MutableLiveData<Int?>()
    val cancelResult: LiveData<Int?> = _cancelResult


    fun loadData(orderId: Int) {
        api.getOrderDetail(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<OrderDetail>() {

                override fun onSuccess(d: OrderDetail?) {
                    // postValue still queues the update for the main thread, so this line works
                    // whether or not observeOn has already switched threads.
                    _data.postValue(d)
                }

                override fun onFail(msg: String) {
                    _data.postValue(null)
                    message.postValue(msg)
                }

            })
    }

    fun cancelOrder(orderId: Int, actionType: Int) {
        // The second argument is always sent as an empty string from here.
        api.cancelAnOrder(orderId, "")
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _cancelResult.postValue(actionType)
                }

                override fun onFail(msg: String) {
                    // The message is posted before the null, so an observer reacting to the null
                    // result can already have the error text.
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
                    _cancelResult.postValue(actionType)
                }

                override fun onFail(msg: String) {
                    message.postValue(msg)
                    _cancelResult.postValue(null)
                }

            })
    }
}
