/*
 * Loads the shopping cart and handles price totals, deletion, course lookups and count or sku
 * edits for a cart screen. Each public method starts a coroutine from BaseViewModel, calls api
 * inside getResponseData, and posts the result to a private MutableLiveData, which the screen
 * reads through its read-only LiveData twin. The methods share no other state.
 */
package com.quavonex.store.ui.goods.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.CartItem
import com.quavonex.store.network.model.CourseInfo

class ShoppingCartViewModel : BaseViewModel() {
    private val _list = MutableLiveData<List<CartItem>>()
    val list: LiveData<List<CartItem>> = _list

    /**
     * First is the total price and second the discount amount; each falls back to 0.0 when the
     * response is null.
     */
    private val _totalPrice = MutableLiveData<Pair<Double, Double>>()
    val totalPrice: LiveData<Pair<Double, Double>> = _totalPrice

    private val _deleteResult = MutableLiveData<Boolean>()
    val deleteResult: LiveData<Boolean> = _deleteResult

    /**
     * Carries the requested goodsId alongside the info, which is null when the response is null.
     */
    private val _courseInfo = MutableLiveData<Pair<Int, CourseInfo?>>()
    val courseInfo: LiveData<Pair<Int, CourseInfo?>> = _courseInfo

    /**
     * Holds the cartId of the edited item.
     */
    private val _changeCountResult = MutableLiveData<Int>()
    val changeCountResult: LiveData<Int> = _changeCountResult

    private val _changeSkuResult = MutableLiveData<Int>()
    val changeSkuResult: LiveData<Int> = _changeSkuResult

    fun loadData() {
        ioDispatcher {
            val response = getResponseData { api.getCartList() }
            response?.list?.map { }
            val list = mutableListOf<CartItem>()
            // Flattens each campaign group into CartItems tagged with its campaignId (0 if null)
            // and subTitle ("" if null); a null goodsList adds nothing.
            response?.list?.forEach { course ->
                val itemData = mutableListOf<CartItem>()
                itemData += course.goodsList?.map {
                    CartItem(
                        course.campaignId ?: 0,
                        course.subTitle ?: ""
                    ).apply {
                        this.goods = it
                    }
                } ?: mutableListOf<CartItem>()
                // Marks group edges, e.g. three goods: the first gets isHeader and the third
                // isFooter; a single item gets both.
                if (itemData.isNotEmpty()) {
                    if (itemData.size == 1) {
                        itemData[0].isHeader = true
                        itemData[0].isFooter = true
                    } else {
                        itemData.first().isHeader = true
                        itemData.last().isFooter = true
                    }
                }
                list.addAll(itemData)
            }
            // postValue is used because this runs on the io dispatcher.
            _list.postValue(list)
        }
    }

    /**
     * 获取选择支付的价格
     */
    fun getSelectedPrice(ids: String) {
        ioDispatcher {
            val response = getResponseData { api.getSelectedPrice(ids) }
            _totalPrice.postValue(Pair(response?.totalPrice ?: 0.0, response?.discountAmount ?: 0.0))
        }
    }

    fun delete(ids: String) {
        ioDispatcher {
            val response = getResponseData { api.deleteCartGoods(ids) }
            // True only when the response is non-null.
            _deleteResult.postValue(response != null)
        }
    }

    fun getCourseInfo(goodsId: Int) {
        ioDispatcher {
            val response = getResponseData {
                api.getCourseInfo(goodsId)
            }
            _courseInfo.postValue(Pair(goodsId, response))
        }
    }

    /**
     * 调整数量
     */
    fun changeGoodsCount(cartId: Int, count: Int) {
        launch {
            getResponseData { api.changeCartGoodsInfo(cartId, count, null) }
            // Posted whatever getResponseData returned, since its result is ignored.
            _changeCountResult.postValue(cartId)
        }
    }

    /**
     * 调整规格
     */
    fun changeGoodsSku(cartId: Int, count: Int, variationId: Int?) {
        launch {
            getResponseData { api.changeCartGoodsInfo(cartId, count, variationId) }
            _changeSkuResult.postValue(cartId)
        }
    }
}
