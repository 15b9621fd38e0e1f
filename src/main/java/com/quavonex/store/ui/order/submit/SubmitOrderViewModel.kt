/*
 * Drives order checkout by loading a shipping address, asking the API for a priced pre-order, then
 * submitting that pre-order, with each result published through its own LiveData. Each method runs
 * its request inside launch and uses postValue, so observers get results asynchronously.
 * submitOrder needs a PreOrder, which comes from generateOrder's result, so generateOrder must
 * finish first.
 */
package com.quavonex.store.ui.order.submit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.PreOrder
import com.quavonex.store.network.model.ShippingAddress

class SubmitOrderViewModel : BaseViewModel() {

    private val _shippingAddress = MutableLiveData<ShippingAddress?>()
    val shippingAddress: LiveData<ShippingAddress?> = _shippingAddress

    private val _order = MutableLiveData<PreOrder?>()
    val preOrder: LiveData<PreOrder?> = _order
    private val _orderId = MutableLiveData<Int?>()
    val orderId: LiveData<Int?> = _orderId
    private val _orderNo = MutableLiveData<String?>()
    val orderNo: LiveData<String?> = _orderNo

    /**
     * 加载默认地址
     */
    fun loadShippingAddress() {
        launch {
            val list = getResponseData { api.getAddressList() }
            // Picks the default address, or else the first one; posts null if the list is null or
            // empty. For example, [A, B(default)] gives B, and [A, B] gives A.
            _shippingAddress.postValue(list?.firstOrNull { it.isDefault } ?: list?.firstOrNull())
        }
    }

    /**
     * 生成预订单
     */
    fun generateOrder(goodsId: Int, goodsType: Int, goodsCount: Int, variationId: Int?, usePointTag: Int,
                      receiveAddressId: Int?, couponId: Int?) {
        launch {
            val order = getResponseData {
                api.generateOrder(goodsId, goodsType, goodsCount, variationId, usePointTag, receiveAddressId, couponId)
            }
            // Posts whatever getResponseData returns, including null.
            _order.postValue(order)
        }
    }

    /**
     * 提交订单
     */
    fun submitOrder(preOrder: PreOrder, receiveAddressId: Int?, message: String, variationId: Int?, goodsType: Int,
                    goodsCount: Int, pointsAmount: Double, couponId: Int?) {
        launch {
            val od = getResponseData {
                // Pricing figures, coupon deduction, discount and freight are passed from the
                // pre-order rather than recomputed, with the two prices sent as strings.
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
            // Id and order number are posted separately, and both become null when od is null.
            _orderId.postValue( od?.id)
            _orderNo.postValue(od?.orderNo)
        }
    }

}
