/*
 * Submits an order's goods evaluations one at a time on the IO dispatcher, uploading each item's
 * images and passing the upload result to the evaluate API. Each goods gets a (success,
 * commodityId) pair on evaluateResult, and submitFinished fires once after the loop.
 */
package com.quavonex.store.ui.order.evaluate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.EvaluateGoods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EvaluateGoodsViewModel : BaseViewModel() {

    private val _evaluateResult = MutableLiveData<Pair<Boolean, Int>>()
    val evaluateResult: LiveData<Pair<Boolean, Int>>
        get() = _evaluateResult

    private val _submitFinished = MutableLiveData<Any>()
    val submitFinished: LiveData<Any>
        get() = _submitFinished

    fun evaluate(
        orderId: Int,
        goodsList: List<EvaluateGoods>
    ) {
        launch {
            withContext(Dispatchers.IO) {
                // Iterates a copy, so changes to the caller's list during the background loop do
                // not disturb iteration.
                val goodsListCopy = ArrayList(goodsList)
                var result: Any?
                for (goods in goodsListCopy) {
                    // Reset for each goods. It is set only by onFail when the failure message
                    // matches, so the generic post below is skipped and one result is posted per
                    // goods.
                    var alreadyEvaluated = false
                    val path = uploadFile(goods.imageList.map { it.realPath })
                    result = getResponseData(
                        onFail = { code, msg ->
                            // goods that were already evaluated are reported as a success
                            if (msg == "您已评价过该商品！") {
                                alreadyEvaluated = true
                                _evaluateResult.postValue(Pair(true, goods.commodityId))
                            }
                        }
                    ) {
                        api.evaluate(
                            orderId, goods.commodityId, goods.evaluateContent, path
                        )
                    }
                    // Skipped after the already-evaluated case, which has already posted a true
                    // result for these goods.
                    if (!alreadyEvaluated) _evaluateResult.postValue(Pair(result != null, goods.commodityId))
                }
                // Posted once, after every goods has been attempted, whatever each outcome was.
                _submitFinished.postValue(1)
            }
        }
    }
}
