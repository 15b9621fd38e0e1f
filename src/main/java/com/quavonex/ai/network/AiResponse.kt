/*
 * Generic reply wrapper: code 200 is success, 401 marks an expired token.
 */
package com.quavonex.ai.network

data class AiResponse<T>(
    val code: Int,
    val msg: String?,
    val data: T
) {
    val isSuccess: Boolean
        get() = code == 200

    val isExpired: Boolean
        get() = code == 401
}
