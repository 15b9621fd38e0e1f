/*
 * Gives every examination view model the shared ExaminationApi through the protected api field.
 */
package com.quavonex.examination

import com.quavonex.examination.network.ExaminationApi
import com.quavonex.examination.network.Network

open class BaseViewModel : com.quavonex.common.BaseViewModel() {
    protected val api: ExaminationApi = Network.getApi()
}
