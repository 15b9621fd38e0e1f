/*
 * Exposes two network results as LiveData: url from getAfterSaleCode and qrCode from
 * checkOrderCourse. Both requests run on the io scheduler without switching back to the main
 * thread, so results are published with postValue. qrCode always receives a non-null string, and
 * an empty one means no QR code. url receives null on failure.
 */
package com.quavonex.purchase.ui.settlement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.BaseNetwork
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.network.model.OrderContainsLiveResult
import com.quavonex.purchase.BaseViewModel
import io.reactivex.schedulers.Schedulers

class PurchaseSuccessViewModel : BaseViewModel() {

    private val _url = MutableLiveData<String>()
    val url: LiveData<String> = _url

    private val _qrCode = MutableLiveData<String>()
    val qrCode: LiveData<String> = _qrCode

    fun loadData(orderNo: String) {
        api
            .getAfterSaleCode(orderNo)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<String>() {
                override fun onSuccess(data: String?) {
                    _url.postValue(data)
                }

                override fun onFail(msg: String) {
                    _url.postValue(null)
                }
            })
    }

    fun checkSubscribeState(orderNo: String) {
        BaseNetwork.getInstance()
            .api
            .checkOrderCourse(orderNo)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<OrderContainsLiveResult>() {
                override fun onSuccess(data: OrderContainsLiveResult?) {
                    // Null data or a null URL both become "", which the activity reads as "no
                    // subscription".
                    _qrCode.postValue(data?.getQrCodeUrl() ?: "")
                }

                override fun onFail(msg: String) {
                    _qrCode.postValue("")
                }
            })
    }
}
