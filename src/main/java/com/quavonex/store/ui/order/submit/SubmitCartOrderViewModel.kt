/*
 * Holds the state of the cart checkout screen. It loads a shipping address, asks the server to
 * build a pre-order from cart ids, and submits a PreOrder, such as the one published through
 * preOrder. Each call runs its request inside ioDispatcher and publishes the result with
 * postValue. Whatever getResponseData returns, including null, is posted unchanged.
 */
package com.quavonex.store.ui.order.submit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.PreOrder
import com.quavonex.store.network.model.ShippingAddress

class SubmitCartOrderViewModel : BaseViewModel() {
    private val _shippingAddress = MutableLiveData<ShippingAddress?>()
    val shippingAddress: LiveData<ShippingAddress?> = _shippingAddress

    private val _order = MutableLiveData<PreOrder?>()
    val preOrder: LiveData<PreOrder?> = _order

    val _orderId = MutableLiveData<Int?>()
    val orderId: LiveData<Int?> = _orderId

    val _orderNo = MutableLiveData<String?>()
    val orderNo: LiveData<String?> = _orderNo

    fun loadShippingAddress() {
        ioDispatcher {
            var value: ShippingAddress? = null
            val result = getResponseData { api.getAddressList() }
            if (result != null) {
                // prefer the default address, otherwise fall back to the first one
                value = result.find { it.isDefault }
                if (value == null) {
                    value = result.firstOrNull()
                }
            }
            // Null is posted when the response is null or the address list is empty, so observers
            // must handle having no address.
            _shippingAddress.postValue(value)
        }
    }


    fun generateCartOrder(ids: String, receiveAddressId: Int?, couponId: Int?) {
        ioDispatcher {
            val value = getResponseData { api.generateCartOrder(ids, receiveAddressId, couponId) }
            _order.postValue(value)
        }
    }

    fun submitCartOrder(
        preOrder: PreOrder,
        pointsAmount: Double,
        receiveAddressId: Int?,
        message: String,
        couponId: Int?,
    ) {
        ioDispatcher {
            // Maps each goods id, as text, to its commodityId. A LinkedHashMap keeps the goods
            // list order. For example, goods id 5 with commodity 12 and id 7 with commodity 30
            // give {"5":12,"7":30}. A repeated id keeps the last commodityId.
            val map = LinkedHashMap<String, Int>().apply {
                preOrder.goodsList.forEach { put(it.id.toString(), it.commodityId) }
            }
            val commodityIds = Gson().toJson(map)

            val value = getResponseData {
                api.submitCartOrder(
                    commodityIds,
                    receiveAddressId,
                    message,
                    pointsAmount,
                    preOrder.totalPrice.toString(),
                    preOrder.price.toString(),
                    couponId,
                    preOrder.campaignIds,
                    preOrder.deductedFromCoupon,
                    preOrder.specialDiscount,
                    preOrder.freight,
                )
            }
            // Both values come from the same response and are posted one after the other. An
            // orderId observer may therefore run before orderNo holds the new value. A null
            // response posts null to both.
            _orderId.postValue(value?.id)
            _orderNo.postValue(value?.orderNo)
        }
    }
}
