/*
 * Gets a coupon, fetches its share link and gives a coupon to a phone number, each in a coroutine
 * started with launch that posts its outcome to a LiveData. The calls share no state and need no
 * order.
 */
package com.quavonex.store.ui.coupon.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.ShareLink

class CouponDetailViewModel : BaseViewModel() {

    private val _result = MutableLiveData<Pair<Boolean, Int>>();
    val result: LiveData<Pair<Boolean, Int>> = _result
    fun getCoupon(couponId: Int) {
        launch {
            val data = getResponseData {
                api.getCoupon(couponId)
            }
            // Posts whether getResponseData returned data, paired with the requested id, so a
            // failed fetch of coupon 7 gives (false, 7).
            _result.postValue((null != data) to couponId)
        }
    }

    private val _shareLink = MutableLiveData<ShareLink>();
    val shareLink: LiveData<ShareLink> = _shareLink
    fun getShareLink(couponId: Int) {
        launch {
            val data = getResponseData {
                api.getCouponShareLink(couponId)
            }
            _shareLink.postValue(data)
        }
    }

    private val _presentResult = MutableLiveData<Pair<Boolean, String>>();
    val presentResult: LiveData<Pair<Boolean, String>> = _presentResult
    fun presentCoupon(couponId: Int, phone: String) {
        launch {
            // The failure message comes from onFail, and the success text is posted only when data
            // is non-null.
            val data = getResponseData(onFail = { code: Int, msg: String ->
                _presentResult.postValue(false to msg)
            }) {
                api.presentCoupon(couponId, phone)
            }
            if (null != data) {
                _presentResult.postValue(true to "赠送成功")
            }
        }

    }


}
