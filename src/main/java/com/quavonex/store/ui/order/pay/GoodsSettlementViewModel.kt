/*
 * Runs three payment requests in coroutines through launch and getResponseData, and publishes each
 * result on its own LiveData, exposed read-only. loadData fetches settlement details for an order,
 * purchase reports only whether a response came back, and getPayOrder builds a payment order for
 * the chosen pay way and channel. postValue lets results be set from whichever thread the request
 * finishes on.
 */
package com.quavonex.store.ui.order.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.store.BaseViewModel

class GoodsSettlementViewModel: BaseViewModel() {

    private val _data = MutableLiveData<Settlement>()
    val data: LiveData<Settlement> get() = _data

    // 支付结果
    private val _purchaseResult = MutableLiveData<Boolean>()
    val purchaseResult: LiveData<Boolean> get() = _purchaseResult

    // 支付订单
    private val _payOrder = MutableLiveData<PayOrder>()
    val payOrder: LiveData<PayOrder> get() = _payOrder

    fun loadData(orderNo: String) {
        launch {
            getResponseData { api.getPayData(orderNo) }.let {
                _data.postValue(it)
            }
        }
    }


    fun purchase(orderNo: String) {
        launch {
            getResponseData { api.purchase(orderNo) }.let {
                // A null response is published as false and any non-null result as true.
                _purchaseResult.postValue(it != null)
            }
        }
    }

    fun getPayOrder(orderNo: String, payWay: Int, specifiedChannel: String?, number: String?) {
        launch {
            getResponseData { api.getPayOrder(orderNo, payWay, specifiedChannel, number) }.let {
                _payOrder.postValue(it)
            }
        }
    }
}
