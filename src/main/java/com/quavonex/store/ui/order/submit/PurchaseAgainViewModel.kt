/*
 * Backs a repeat-purchase checkout: it fetches the user's address list and a pre-order built from
 * an existing order number, then submits that pre-order as either a single-item or a multi-item
 * order. Each request runs inside launch from BaseViewModel and publishes its result with
 * postValue into a private MutableLiveData that is exposed read-only. Both submit methods take the
 * PreOrder that generateOrder produces, so the screen observes preOrder before submitting and then
 * watches orderNo, plus orderId for single items, for the outcome.
 */
package com.quavonex.store.ui.order.submit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.PreOrder
import com.quavonex.store.network.model.ShippingAddress

/**
 * 再次购买
 *
 */
class PurchaseAgainViewModel : BaseViewModel() {

    // 默认 收货地址
    private val _shippingAddress = MutableLiveData<ShippingAddress>()
    val shippingAddress: LiveData<ShippingAddress> get() = _shippingAddress

    // 订单
    private val _order = MutableLiveData<PreOrder>()
    val preOrder: LiveData<PreOrder> get() = _order

    // orderId
    private val _orderId = MutableLiveData<Int>()
    val orderId: LiveData<Int> get() = _orderId

    private val _orderNo = MutableLiveData<String>()
    val orderNo: LiveData<String> get() = _orderNo

    fun loadShippingAddress() {
        launch {
            val shippingAddressList = getResponseData {
                api.getAddressList()
            }
            // Prefers the entry flagged isDefault and falls back to the first entry; a null or
            // empty list posts null.
            val shippingAddress = shippingAddressList?.find { it.isDefault }
                ?: shippingAddressList?.firstOrNull()
            _shippingAddress.postValue(shippingAddress)
        }
    }

    fun generateOrder(orderNo: String) {
        launch {
            // A null result from getResponseData is posted as is, so observers of preOrder must
            // handle null.
            val order = getResponseData { api.purchaseAgain(orderNo) }
            _order.postValue(order)
        }
    }

    // 下单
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
        // Amounts are copied from preOrder rather than recomputed: totalPrice goes out as price
        // and price as commodityPrices, both as strings.
        launch {
            val orderDetail = getResponseData {
                api.submitOrder(
                    receiveAddressId = receiveAddressId,
                    message = message,
                    goodsType = goodsType,
                    commodityId = preOrder.id,
                    specsId = variationId,
                    goodsCount = goodsCount,
                    couponRecordId = couponId,
                    pointsAmount = pointsAmount,
                    price = preOrder.totalPrice.toString(),
                    commodityPrices = preOrder.price.toString(),
                    couponDeductionPrice = preOrder.deductedFromCoupon,
                    reductionPrice = preOrder.specialDiscount,
                    freight = preOrder.freight,
                    campaignIds = preOrder.campaignIds
                )
            }
            // orderId changes only on a non-null result, so an earlier id stays in place after a
            // null result, while orderNo below is posted even when null.
            if (orderDetail != null) {
                _orderId.postValue(orderDetail.id)
            }
            _orderNo.postValue(orderDetail?.orderNo)
        }
    }

    fun submitMultiGoodsOrder(
        preOrder: PreOrder,
        pointsAmount: Double,
        receiveAddressId: Int?,
        message: String,
        couponId: Int?
    ) {
        launch {
            // Keys each goods entry by its id as a string with its commodityId as the value; a
            // repeated id keeps the last value. For example, ids 5 and 7 with commodity ids 12 and
            // 30 give {"5":12,"7":30}.
            val goodsJsonMap = mutableMapOf<String, Int>()
            preOrder.goodsList.forEach {
                goodsJsonMap[it.id.toString()] = it.commodityId
            }
            val goodsJson = Gson().toJson(goodsJsonMap);

            val order = getResponseData {
                api.submitCartOrder(
                    commodityIds = goodsJson,
                    receiveAddressId = receiveAddressId,
                    message = message,
                    pointsAmount = pointsAmount,
                    price = preOrder.totalPrice.toString(),
                    commodityPrices = preOrder.price.toString(),
                    couponRecordId = couponId,
                    couponDeductionPrice = preOrder.deductedFromCoupon,
                    reductionPrice = preOrder.specialDiscount,
                    freight = preOrder.freight,
                    campaignIds = preOrder.campaignIds
                )
            }
            // Unlike submitOrder, no orderId is published here, only orderNo, which may be null.
            _orderNo.postValue(order?.orderNo)
        }
    }
}
