/*
 * Backs a goods detail screen. Each loader runs one API call inside ioDispatcher, unwraps it with
 * getResponseData and posts the outcome to a private MutableLiveData that is exposed as read-only
 * LiveData. postValue allows posting from the background block, but several posts made before the
 * main thread runs may reach observers only as the last value. The Void streams carry no data and
 * act purely as signals.
 */
package com.quavonex.store.ui.goods.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.GoodsDetail
import com.quavonex.store.network.model.GoodsSkuResult
import com.quavonex.store.network.model.PurchasedState
import com.quavonex.store.network.model.SkuCombinationItem

class GoodsDetailViewModel : BaseViewModel() {

    private val _detail = MutableLiveData<GoodsDetail>()
    val detail: LiveData<GoodsDetail> = _detail

    /**
     * Internal rather than private, so other code in the module can also post an exit signal.
     */
    internal val _exit = MutableLiveData<Boolean>()
    val exit: LiveData<Boolean> = _exit

    private val _purchasedState = MutableLiveData<PurchasedState>()
    val purchasedState: LiveData<PurchasedState> = _purchasedState

    private val _collectResult = MutableLiveData<Boolean>()
    val collectResult: LiveData<Boolean> = _collectResult

    private val _goodsSkuResult = MutableLiveData<GoodsSkuResult>()
    val goodsSkuResult: LiveData<GoodsSkuResult> = _goodsSkuResult

    private val _addToCartResult = MutableLiveData<Boolean>()
    val addToCartResult: LiveData<Boolean> = _addToCartResult

    /**
     * A Void stream can only hold null, so each post is just a trigger for observers.
     */
    private val _reloadAction = MutableLiveData<Void>()
    val reloadAction: LiveData<Void> = _reloadAction

    private val _updateSkuCombinationAction = MutableLiveData<SkuCombinationItem>()
    val updateSkuCombinationAction: LiveData<SkuCombinationItem> = _updateSkuCombinationAction

    private val _selectSkuAction = MutableLiveData<Void>()
    val selectSkuAction: LiveData<Void> = _selectSkuAction

    fun loadDetail(goodsId: Int) {
        ioDispatcher {
            // Goods that no longer exist close the page
            val detail = getResponseData(onFail = { code, _ ->
                if (code == -404 || code == -1) {
                    // Only codes -404 and -1 close the page. Any other failure leaves it open.
                    _exit.postValue(true)
                }
            }) {
                api.getGoodsDetail(goodsId)
            }
            // Posted even after a failure, so observers of detail may receive null.
            _detail.postValue(detail)
        }
    }

    fun loadPurchasedState(goodsId: Int, type: Int) {
        ioDispatcher {
            val state = getResponseData {
                api.getPurchasedState(goodsId, type)
            }
            _purchasedState.postValue(state)
        }
    }

    fun changeCollected(goodsId: Int) {
        ioDispatcher {
            val result = getResponseData {
                api.changeCollected(goodsId)
            }
            // Reports only whether the call returned data, not the new collected state.
            _collectResult.postValue(result != null)
        }
    }

    /**
     * 加载规格信息
     */
    fun loadVariation(goodsId: Int) {
        ioDispatcher {
            val result = getResponseData {
                api.getGoodsSku(goodsId)
            }
            _goodsSkuResult.postValue(result)
        }
    }

    fun addToCart(
        goodsId: Int,
        goodsType: Int,
        commodityId: Int,
        num: Int,
        specsId: Int?
    ) {
        ioDispatcher {
            val result = getResponseData {
                // A null specsId is passed to the API unchanged.
                api.addToCart(goodsId, goodsType, commodityId, num, specsId)
            }
            _addToCartResult.postValue(result != null)
        }
    }

    /**
     * 刷新商品详情
     */
    fun updateGoodsDetail() {
        _reloadAction.postValue(null)
    }

    fun updateSkuCombine(combination: SkuCombinationItem?) {
        // A null combination is posted as is, so observers must handle null.
        _updateSkuCombinationAction.postValue(combination)
    }

    /**
     * 重新选择规格
     */
    fun selectSkuCombination() {
        _selectSkuAction.postValue(null)
    }

}
