/*
 * Performs the network calls for the group-buy screen and publishes their results as LiveData
 * observed by the activity. loadData fetches a quote and posts it, or posts null plus a message on
 * failure. submitOrder posts the new order id and a (price, order number) pair, or a pair with a
 * null price and a message on failure.
 */
package com.quavonex.groupbuy.ui.init

import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.quavonex.groupbuy.BaseViewModel
import com.quavonex.groupbuy.network.model.GroupBuyOrder
import com.quavonex.purchase.ui.cart.settlement.CourseOrder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InitiateGroupBuyViewModel : BaseViewModel() {
    private val _data = MutableLiveData<GroupBuyOrder>()
    val data: LiveData<GroupBuyOrder>
        get() = _data
    private val _orderInfo = MutableLiveData<Pair<Double, String>?>()
    val orderInfo: LiveData<Pair<Double, String>?>
        get() = _orderInfo
    private val _orderId = MutableLiveData<Int>()
    val orderId: LiveData<Int>
        get() = _orderId
    private val _purchaseResult = MutableLiveData<Boolean>()
    val purchaseResult: LiveData<Boolean>
        get() = _purchaseResult


    fun loadData(goodsId: Int, groupScale: Int, usePointsType: Int) {
        // Callbacks run on the main thread, and postValue delivers the quote there as well.
        api.initiateGroupBuy(goodsId, groupScale, usePointsType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ResultObserver<GroupBuyOrder>() {
            override fun onSuccess(data: GroupBuyOrder) {
                _data.postValue(data)
            }

            override fun onFail(msg: String) {
                _data.postValue(null)
                message.postValue(msg)
            }
        })
    }

    fun submitOrder(pointsAmount: Double, anonymousState: Int, groupScale: Int, order: GroupBuyOrder, addressId: Int?, userInfo: String) {
        // No observeOn here, so callbacks may run off the main thread, and postValue hands the
        // values to observers on the main thread. The points amount is truncated, e.g. 12.9
        // becomes 12. Both prices are sent as their string forms.
        api.submitGroupBuyOrder(order.itemId, pointsAmount.toInt(), "" + order.finalPrice, "" + order.originalPrice, anonymousState, order.campaignIds, order.specialDiscount, groupScale, 0, userInfo, addressId).subscribeOn(Schedulers.io()).subscribe(object : ResultObserver<CourseOrder>() {
            override fun onSuccess(data: CourseOrder?) {
                // A null body posts nothing.
                data ?: return
                // Posted before orderInfo, so the activity has the id before it launches payment.
                _orderId.postValue(data.id)
                _orderInfo.postValue(Pair(data.price, data.orderNo))
            }

            override fun onFail(msg: String) {
                _orderInfo.postValue(Pair<Double, String>(null, ""))
                message.postValue(msg)
            }
        })
    }
}
