/*
 * Handles checkout for a group-buy order: it picks a shipping address, fetches a generated order
 * for the chosen goods and submits that order, exposing each result as read-only LiveData backed
 * by a private mutable holder. Each public method starts a coroutine with launch, fetches through
 * getResponseData and posts the result, so observers get updates asynchronously. submitOrder
 * copies the prices, campaign, coupon and freight from the GroupBuyOrder it is given, such as the
 * one posted to data, instead of recalculating them.
 */
package com.quavonex.store.ui.order.submit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.GroupBuyOrder
import com.quavonex.store.network.model.ShippingAddress

class SubmitGroupBuyOrderViewModelViewModel : BaseViewModel() {

    private val _shippingAddress = MutableLiveData<ShippingAddress>()
    val shippingAddress: LiveData<ShippingAddress> = _shippingAddress

    private val _data = MutableLiveData<GroupBuyOrder>()
    val data: LiveData<GroupBuyOrder> = _data

    private val _orderId = MutableLiveData<Int>()
    val orderId: LiveData<Int> = _orderId

    private val _orderNo = MutableLiveData<String>()
    val orderNo: LiveData<String> = _orderNo

    fun loadShippingAddress() {
        launch {
            val addressList = getResponseData { api.getAddressList() }
            // Default to the first address if none is explicitly marked as default
            val defaultAddress = addressList?.firstOrNull { it.isDefault } ?: addressList?.firstOrNull()
            // If the list is null or empty, null is posted, so observers must handle a missing
            // address.
            _shippingAddress.postValue(defaultAddress)
        }
    }

    fun loadData(
        goodsId: Int,
        goodsType: Int,
        goodsCount: Int,
        variationId: Int?,
        usePointTag: Int,
        groupId: Int?,
        groupScale: Int,
        receiveAddressId: Int?,
        couponId: Int?
    ) {
        launch {
            val order = getResponseData {
                api.generateGroupBuyOrder(
                    goodsId, goodsType, goodsCount, variationId, usePointTag, groupId, groupScale, receiveAddressId, couponId
                )
            }
            // The posted order is what submitOrder expects as its order argument.
            _data.postValue(order)
        }
    }

    fun submitOrder(
        order: GroupBuyOrder,
        receiveAddressId: Int?,
        message: String,
        variationId: Int?,
        goodsCount: Int,
        pointsAmount: Double,
        anonymousState: Int,
        groupId: Int?,
        groupScale: Int,
        couponId: Int?
    ) {
        launch {
            val orderResult = getResponseData {
                api.submitGroupBuyOrder(
                    receiveAddressId,
                    message,
                    order.itemId,
                    variationId,
                    goodsCount,
                    pointsAmount,
                    order.finalPrice.toString(),
                    order.currentPrice.toString(),
                    anonymousState,
                    couponId,
                    order.campaignIds,
                    order.deductedFromCoupon,
                    order.specialDiscount,
                    groupScale,
                    order.freight,
                    groupId
                )
            }
            // orderId and orderNo are posted separately, so an observer of one may fire before the
            // other is set; both become null when no result comes back.
            _orderId.postValue(orderResult?.id)
            _orderNo.postValue(orderResult?.orderNo)
        }
    }
}
