/*
 * Group-buy view-model base exposing the shared GroupBuyApi instance from Network.
 */
package com.quavonex.groupbuy

import com.quavonex.groupbuy.network.GroupBuyApi
import com.quavonex.groupbuy.network.Network

open class BaseViewModel : com.quavonex.common.BaseViewModel() {
    val api: GroupBuyApi = Network.groupBuyApi
}
