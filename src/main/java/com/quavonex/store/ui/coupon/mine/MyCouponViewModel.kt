/*
 * Fetches one page of coupons from api.getMyCouponList for a type and page index, then posts the
 * response's hasNext flag paired with its items to observers of data.
 */
package com.quavonex.store.ui.coupon.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.CouponItem

class MyCouponViewModel : BaseViewModel() {

    private val _data = MutableLiveData<Pair<Boolean, List<CouponItem>>>()
    val data: LiveData<Pair<Boolean, List<CouponItem>>> = _data

    fun loadData(type: Int, pageIndex: Int) {
        launch {
            val list = mutableListOf<CouponItem>()
            var hasNext = false
            getResponseData {
                api.getMyCouponList(type, pageIndex)
            }?.run {
                hasNext = this.hasNext
                this@run.list?.let {
                    list.addAll(it)
                }
            }
            // When getResponseData yields null, this still posts false with an empty list, so each
            // call produces one emission.
            _data.postValue(Pair(hasNext, list))
        }
    }
}
