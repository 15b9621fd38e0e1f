/*
 * Fetches the settlement details for a discount course bundle and submits its order, passing both
 * results to the view through LiveData. loadData posts the CourseSettlement, or null plus the
 * error text on the inherited message LiveData. submitOrder posts a price and order-number pair,
 * or a pair of nulls on failure. The two calls are independent and share only message.
 */
package com.zallafen.android.ui.home.activity.discount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.common.network.ResultObserver
import com.quavonex.purchase.ui.cart.settlement.CourseOrder
import com.quavonex.purchase.ui.settlement.CourseSettlement
import com.zallafen.android.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DiscountSectionSettlementViewModel : BaseViewModel() {

    private val _data = MutableLiveData<CourseSettlement>()
    val data: LiveData<CourseSettlement> get() = _data

    /**
     * Failure posts a pair of nulls rather than a null pair, so observers check each element.
     */
    private val _orderInfo = MutableLiveData<Pair<Double?, String?>?>()
    val orderInfo: LiveData<Pair<Double?, String?>?> get() = _orderInfo

    fun loadData(params: Map<String?, Any?>) {
        api.discountSettlement(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<CourseSettlement>() {
                override fun onSuccess(data: CourseSettlement?) {
                    _data.postValue(data)
                }

                override fun onFail(msg: String) {
                    _data.postValue(null)
                    message.postValue(msg)
                }
            })
    }

    fun submitOrder(
        buyType: Int,
        pointsAmount: Double,
        price: Double,
        commodityIds: String,
        addressId: Int?,
        userInfo: String
    ) {
        // The second argument is always 0, and the price goes as its toString() text, so 99.0 is
        // sent as "99.0".
        api.submitDiscountCourseOrder(
            buyType,
            0,
            pointsAmount,
            price.toString(),
            commodityIds,
            userInfo,
            addressId
        ).subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<CourseOrder?>() {
                // No observeOn is set here, so these callbacks run on the io thread, and postValue
                // hands the value to the main thread.
                override fun onSuccess(data: CourseOrder?) {
                    _orderInfo.postValue(data?.price to data?.orderNo)
                }

                override fun onFail(msg: String) {
                    _orderInfo.postValue(null to null)
                    message.postValue(msg)
                }
            })
    }
}
