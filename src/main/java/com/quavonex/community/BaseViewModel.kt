/*
 * Hands every community view model the shared CommunityApi instance from Network.
 */
package com.quavonex.community

import com.quavonex.community.network.CommunityApi
import com.quavonex.community.network.Network

open class BaseViewModel : com.quavonex.common.BaseViewModel() {
    val api: CommunityApi = Network.api
}
