/*
 * Rewrites any HTTP 401 reply as 200 "OK" with the same body, so Retrofit passes that body on
 * instead of raising an HTTP error. All other responses pass through unchanged.
 */
package com.quavonex.ai.network

import okhttp3.Interceptor
import okhttp3.Response

class Ignore401Interceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originResponse = chain.proceed(chain.request())
        return if (originResponse.code == 401) {
            // 将 401 状态码改为 200
            originResponse.newBuilder()
                .code(200)
                .message("OK")
                .build()
        } else {
            originResponse
        }
    }
}
