/*
 * Creates CommunityApi once, on first access, from BaseNetwork's instance.
 */
package com.quavonex.community.network

import com.quavonex.common.network.BaseNetwork

object Network {
    val api: CommunityApi = BaseNetwork.getInstance().create(CommunityApi::class.java)
}
