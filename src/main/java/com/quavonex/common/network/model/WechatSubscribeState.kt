/*
 * Subscription state in which only a concernStatus of exactly 1 counts as subscribed.
 */
package com.quavonex.common.network.model

data class WechatSubscribeState(val concernStatus: Int?, val url: String?) {
    fun getSubscribed() = concernStatus == 1
}
