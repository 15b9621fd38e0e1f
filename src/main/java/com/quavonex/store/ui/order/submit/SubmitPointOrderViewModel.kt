/*
 * Drives a points-order checkout: it loads a shipping address, asks the server for a pre-order,
 * submits it and pays for it by order number. Each step runs inside launch and posts its result to
 * a private MutableLiveData that is exposed read-only, so the screen only observes. submitOrder
 * takes a PreOrder like the one generateOrder posts, and purchase takes an order number like the
 * one submitOrder posts.
 */
package com.quavonex.store.ui.order.submit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.PreOrder
import com.quavonex.store.network.model.ShippingAddress

class SubmitPointOrderViewModel : BaseViewModel() {
    private val _shippingAddress: MutableLiveData<ShippingAddress> = MutableLiveData()
    val shippingAddress: LiveData<ShippingAddress> = _shippingAddress
    private val _order: MutableLiveData<PreOrder> = MutableLiveData()
    val preOrder: LiveData<PreOrder> = _order
    private val _orderId: MutableLiveData<Int?> = MutableLiveData()
    val orderId: LiveData<Int?> = _orderId
    private val _orderNo: MutableLiveData<String?> = MutableLiveData()
    val orderNo: LiveData<String?> = _orderNo
    private val _purchaseResult: MutableLiveData<Boolean> = MutableLiveData()
    val purchaseResult: LiveData<Boolean> = _purchaseResult

    fun loadShippingAddress() {
        launch {
            val addressList = getResponseData { api.getAddressList() }
            // Prefers the address flagged default and falls back to the first one. For example,
            // [A, B(default)] gives B. A null or empty list posts null.
            val address = addressList?.firstOrNull { it.isDefault }
                ?: addressList?.firstOrNull()
            _shippingAddress.postValue(address)
        }
    }

    fun generateOrder(
        goodsId: Int,
        type: Int
    ) {
        launch {
            val preOrder = getResponseData {
                api.generatePointsOrder(
                    goodsId,
                    type
                )
            }
            _order.postValue(preOrder)
        }
    }

    fun submitOrder(
        preOrder: PreOrder,
        receiveAddressId: Int?,
        message: String,
        variationId: Int?,
        goodsType: Int,
        goodsCount: Int,
        pointsAmount: Double,
        couponId: Int?
    ) {
        launch {
            val order = getResponseData {
                // Most order figures are copied from preOrder, but totalPrice and price are sent
                // as their toString text.
                api.submitOrder(
                    receiveAddressId,
                    message,
                    goodsType,
                    preOrder.id,
                    variationId,
                    goodsCount,
                    pointsAmount,
                    preOrder.totalPrice.toString(),
                    preOrder.price.toString(),
                    couponId,
                    preOrder.campaignIds,
                    preOrder.deductedFromCoupon,
                    preOrder.specialDiscount,
                    preOrder.freight
                )
            }
            // A null order posts null to both orderId and orderNo.
            _orderId.postValue(order?.id)
            _orderNo.postValue(order?.orderNo)
        }
    }

    fun purchase(orderNo: String) {
        launch {
            val res = getResponseData {
                api.purchase(orderNo)
            }
            // Only whether the response data was non-null is reported; its content is never
            // inspected.
            _purchaseResult.postValue(res != null)
        }
    }
}
