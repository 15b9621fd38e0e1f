/*
 * Creates the ExaminationApi once, on first access, and returns that shared instance.
 */
package com.quavonex.examination.network

import com.quavonex.common.network.BaseNetwork

object Network {
    private val api: ExaminationApi = BaseNetwork.getInstance().create(ExaminationApi::class.java)

    fun getApi(): ExaminationApi {
        return api
    }
}
