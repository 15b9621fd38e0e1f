/*
 * Reply from login and addUser, carrying a token; only code 200 is success.
 */
package com.quavonex.ai.network

data class AiResult(
    val code: Int,
    val msg: String?,
    val token: String?,
    val data: Map<String, Any>?
) {
    val isSuccess: Boolean
        get() = code == 200
}
