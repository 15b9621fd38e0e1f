/*
 * Fetches coupon pages and claims coupons inside launch, posting each outcome to LiveData so
 * observers can read it. Pages arrive as a has-next flag paired with items; claims arrive as
 * success paired with the coupon id.
 */
package com.quavonex.store.ui.coupon.center

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.CouponItem

class CouponCenterViewModel : BaseViewModel() {

    private val _data = MutableLiveData<Pair<Boolean, List<CouponItem>>>()
    val data: LiveData<Pair<Boolean, List<CouponItem>>> get() = _data

    private val _result = MutableLiveData<Pair<Boolean, Int>>()
    val result: LiveData<Pair<Boolean, Int>> get() = _result

    fun loadData(pageIndex: Int) {
        launch {
            val list = mutableListOf<CouponItem>()
            var next = false
            getResponseData {
                api.getCouponList(pageIndex)
            }?.let { result ->
                next = result.hasNext
                result.list?.takeIf { it.isNotEmpty() }?.let { list.addAll(it) }
            }
            // When the response is null, this still posts false with an empty list.
            _data.postValue(next to list)
        }
    }

    fun getCoupon (couponId : Int) {
        launch {
            val data = getResponseData {
                api.getCoupon(couponId)
            }
            // Success means only that the response was non-null.
            _result.postValue((data != null) to couponId)
        }
    }

}
