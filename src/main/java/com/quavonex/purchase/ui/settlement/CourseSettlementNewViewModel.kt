/*
 * Drives checkout in two steps. First a settlement is fetched, either for one course via loadData
 * or for cart items via cartSettlement. Both post the resulting CourseSettlement, or null on
 * failure, to the same data stream. The caller then passes that CourseSettlement into submitOrder
 * or submitCartOrder. Those methods forward its price, campaign, coupon, discount and invite-code
 * fields to create the order, so a settlement must be obtained before submitting. A created order
 * is published to orderInfo as a price and order-number pair. Failures are posted to the message
 * stream inherited from BaseViewModel.
 */
package com.quavonex.purchase.ui.settlement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.quavonex.purchase.BaseViewModel
import com.quavonex.purchase.ui.cart.settlement.CourseOrder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CourseSettlementNewViewModel : BaseViewModel() {

    private val _data = MutableLiveData<CourseSettlement?>()
    val data: LiveData<CourseSettlement?> = _data

    // <price, orderNo>
    private val _orderInfo = MutableLiveData<Pair<Double?, String?>?>()
    /**
     * first is the order's price and second its orderNo; either can be null when the server
     * returns no CourseOrder body.
     */
    val orderInfo: LiveData<Pair<Double?, String?>?> = _orderInfo

    fun loadData(
        buyType: Int,
        courseId: Int,
        type: Int,
        inviteCode: String?,
        couponId: Int?,
    ) {
        api.courseSettlement(buyType, courseId, type, inviteCode, couponId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<CourseSettlement>() {
                override fun onSuccess(d: CourseSettlement?) {
                    _data.postValue(d)
                }

                override fun onFail(msg: String) {
                    _data.postValue(null)
                    message.postValue(msg)
                }

            })
    }


    /**
     * ids is passed as a single string, so the caller decides how several cart ids are joined.
     */
    fun cartSettlement(ids: String, couponId: Int?) {
        api.cartSettlement(ids, couponId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<CourseSettlement>() {
                override fun onSuccess(d: CourseSettlement?) {
                    _data.postValue(d)
                }

                override fun onFail(msg: String) {
                    _data.postValue(null)
                    message.postValue(msg)
                }

            })
    }

    fun submitOrder(
        buyType: Int,
        courseId: Int,
        pointsAmount: Double,
        price: Double,
        data: CourseSettlement,
        couponId: Int?,
        addressId: Int?,
        userInfo: String
    ) {
        // price and data.currentPrice go over as their toString text via string templates; a price
        // of 99.5 is sent as "99.5".
        api.submitCourseOrder(
            buyType,
            courseId,
            pointsAmount,
            "$price",
            "${data.currentPrice}",
            couponId,
            data.campaignIds,
            data.deductedFromCoupon,
            data.specialDiscount,
            data.inviteCode,
            data.deductedFromInviteCode,
            userInfo,
            addressId
        )
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<CourseOrder>() {
                override fun onSuccess(order: CourseOrder?) {
                    _orderInfo.postValue(Pair(order?.price, order?.orderNo))
                }

                // Failure posts only to message; orderInfo keeps its previous value, so observers
                // get no new pair to act on.
                override fun onFail(msg: String) {
                    message.postValue(msg)
                }
            })
    }


    fun submitCartOrder(
        buyType: Int,
        pointsAmount: Double,
        data: CourseSettlement,
        couponId: Int?,
        addressId: Int?,
        userInfo: String
    ) {
        // courseId is passed as 0 and the items go as data.commodityIds. The price sent is
        // data.finalPrice, not a caller argument as in submitOrder, and no invite-code fields are
        // forwarded.
        api.submitCartOrder(
            buyType,
            0,
            pointsAmount,
            "${data.finalPrice}",
            "${data.currentPrice}",
            couponId,
            data.commodityIds,
            data.campaignIds,
            data.deductedFromCoupon,
            data.specialDiscount,
            userInfo,
            addressId
        )
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<CourseOrder>() {
                // This callback parameter named data shadows the outer CourseSettlement data
                // inside the callback body.
                override fun onSuccess(data: CourseOrder?) {
                    _orderInfo.postValue(Pair(data?.price, data?.orderNo))
                }

                override fun onFail(msg: String) {
                    message.postValue(msg)
                }
            })
    }
}
