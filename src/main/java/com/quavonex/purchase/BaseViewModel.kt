package com.quavonex.purchase

import com.quavonex.purchase.network.Network
import com.quavonex.purchase.network.PurchaseApi

open class BaseViewModel : com.quavonex.common.BaseViewModel() {
    /**
     * Shares the single PurchaseApi held by Network; a field, so the Java view models read it as api.
     */
    @JvmField
    val api: PurchaseApi = Network.getInstance().purchaseApi
}
