/*
 * Builds the GroupBuyApi from the base Retrofit builder on first access and returns that cached
 * instance afterwards.
 */
package com.quavonex.groupbuy.network

import com.quavonex.common.network.BaseNetwork

/**
 * 网络服务
 */
object Network : BaseNetwork() {

    private var groupBuyApiCache: GroupBuyApi? = null

    val groupBuyApi: GroupBuyApi get() {
        if (groupBuyApiCache == null) groupBuyApiCache =
            builder.client(clientBuilder.build()).build().create(GroupBuyApi::class.java)
        return groupBuyApiCache!!
    }
}
