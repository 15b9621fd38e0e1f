/*
 * Fetches the refund amount for an order item and submits a refund request, posting each result
 * from background work to LiveData. Submission first uploads the chosen media's real paths,
 * through uploadFile when UploadManager.tokenInvalid is true and otherwise through
 * UploadManager.upload's callback. The refund call runs only after the upload result is available.
 */
package com.quavonex.store.ui.aftersale.refund

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.quavonex.common.util.upload.UploadManager
import com.quavonex.store.BaseViewModel
import com.luck.picture.lib.entity.LocalMedia

class RefundViewModel : BaseViewModel() {


    private val _refundPrice = MutableLiveData<Double>()
    val refundPrice: LiveData<Double>
        get() = _refundPrice

    fun loadRefundPrice(orderId: Int, commodityId: Int, specsId: Int?) {
        // The token request runs before the price request inside the same background block.
        ioDispatcher {
            UploadManager.getToken()
            // Uses the top-level helper rather than the BaseViewModel member
            _refundPrice.postValue(com.quavonex.store.getResponseData { api.getRefundPrice(orderId, commodityId, specsId) })
        }
    }

    private val _submitResult = MutableLiveData<Boolean>()
    val submitResult: LiveData<Boolean>
        get() = _submitResult

    fun submit(
        orderId: Int, commodityId: Int, specsId: Int?,
        reason: String, type: Int, imageList: List<LocalMedia>
    ) {
        if (UploadManager.tokenInvalid) {
            ioDispatcher {
                val paths = imageList.map { it.realPath }
                val images = uploadFile(paths)
                // Posts true when the response data is non-null, otherwise false.
                _submitResult.postValue(getResponseData {
                    api.submitRefund(
                        orderId, commodityId, specsId, reason, type, images
                    )
                } != null)

            }
        } else {
            UploadManager.upload(imageList.map { it.realPath }, 500) {images->
                ioDispatcher {
                    // A null image list is sent as an empty string; otherwise each path gets a
                    // leading slash and the list becomes JSON, e.g. [a.jpg] becomes ["/a.jpg"].
                    _submitResult.postValue(getResponseData {
                        api.submitRefund(
                            orderId, commodityId, specsId, reason, type, if(images == null) "" else Gson().toJson(images.map { "/$it" })
                        )
                    } != null)
                }
            }
        }

    }




}
