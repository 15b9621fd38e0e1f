/*
 * Fetches a coupon's goods and posts them to list; a null result is posted as an empty list, so
 * the screen still replaces its loading view.
 */
package com.quavonex.store.ui.coupon.goods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.store.BaseViewModel

class CouponGoodsViewModel : BaseViewModel() {

    private val _list = MutableLiveData<List<CouponGoodsItem>>()
    val list: LiveData<List<CouponGoodsItem>> = _list

    fun loadData(couponId: Int) {
        launch {
            val list = getResponseData { api.getCouponGoods(couponId) }
            _list.postValue(list ?: arrayListOf())
        }
    }


}
