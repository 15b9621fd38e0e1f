/*
 * Wraps two network calls for the join-group-buy screen and exposes their results as LiveData.
 * loadData fetches a priced GroupBuyOrder into data, and submitOrder creates an order, publishing
 * its id and a price/order-number pair. Failures post null, or a pair with a null price, alongside
 * the error text on message, so observers treat null as failure.
 */
package com.quavonex.groupbuy.ui.join

import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.quavonex.groupbuy.BaseViewModel
import com.quavonex.groupbuy.network.model.GroupBuyOrder
import com.quavonex.purchase.ui.cart.settlement.CourseOrder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class JoinGroupBuyViewModel : BaseViewModel() {
    /**
     * Receives null when a load fails.
     */
    private val _data = MutableLiveData<GroupBuyOrder>()
    val data: LiveData<GroupBuyOrder> = _data

    /**
     * first holds the order price and second the order number; (null, "") means the submission
     * failed.
     */
    private val _orderInfo = MutableLiveData<Pair<Double, String>>()
    val orderInfo: LiveData<Pair<Double, String>> = _orderInfo

    private val _orderId = MutableLiveData<Int>()
    val orderId: LiveData<Int> = _orderId

    fun loadData(
        goodsId: Int,
        usePointsType: Int,
        groupId: Int,
        groupScale: Int
    ) {
        // Callbacks are observed on the main thread here, and postValue still defers delivery to
        // the next main-loop pass.
        api.joinGroupBuy(goodsId, usePointsType, groupId, groupScale)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ResultObserver<GroupBuyOrder>() {
                override fun onSuccess(d: GroupBuyOrder) {
                    _data.postValue(d)
                }

                override fun onFail(msg: String) {
                    // The null tells the activity to finish.
                    _data.postValue(null)
                    message.postValue(msg)
                }
            })
    }

    fun submitOrder(
        pointsAmount: Double,
        price: Double,
        anonymousState: Int,
        groupId: Int,
        groupScale: Int,
        order: GroupBuyOrder,
        addressId: Int?,
        userInfo: String
    ) {
        // The points amount is truncated by toInt, so 12.7 becomes 12. The prices go as string
        // templates, so 99.0 becomes "99.0".
        api.submitGroupBuyOrder(
            order.itemId, pointsAmount.toInt(), "$price", "${order.originalPrice}",
            anonymousState, order.campaignIds,
            order.specialDiscount, groupScale, groupId,
            userInfo, addressId
        )
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<CourseOrder>() {
                override fun onSuccess(order: CourseOrder?) {
                    // A null body posts nothing to either LiveData.
                    order ?: return
                    _orderId.postValue(order.id)
                    _orderInfo.postValue(Pair(order.price, order.orderNo))
                }

                override fun onFail(msg: String) {
                    // The null price makes the activity stop right after it re-enables the button.
                    _orderInfo.postValue(Pair(null, ""))
                    message.postValue(msg)
                }
            })
    }
}
