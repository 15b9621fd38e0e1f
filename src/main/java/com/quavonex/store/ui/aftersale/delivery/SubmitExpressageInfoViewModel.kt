/*
 * Submits return shipping details for an order, uploading the evidence images before calling the
 * submission API, and exposes the outcome as read-only boolean LiveData.
 */
package com.quavonex.store.ui.aftersale.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.store.BaseViewModel
import com.luck.picture.lib.entity.LocalMedia

class SubmitExpressageInfoViewModel : BaseViewModel() {
    private val _submitResult = MutableLiveData<Boolean>()
    val submitResult: LiveData<Boolean> = _submitResult
    fun submit(
        orderId: Int,
        companyName: String,
        expressageNo: String,
        list: List<LocalMedia>,
    ) {
        launch {
            // Upload happens first because its result is sent as appendField with the shipping
            // details.
            val appendField = uploadFile(list.map {
                it.realPath
            })
            // postValue is used because this runs inside a launched coroutine, with false on
            // failure and true on success.
            getResponseData(onFail = { _, _ ->
                _submitResult.postValue(false)
            }, onSuccess = {
                _submitResult.postValue(true)
            }) {
                api.submitExpressageInfo(orderId, companyName, expressageNo, appendField)
            }
        }
    }
}
