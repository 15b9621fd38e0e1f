/*
 * Pairs optional credentials with the optional imgCompress string from the token response.
 */
package com.quavonex.common.util.upload

data class TokenResult(
    val credentials: OssToken?,
    val imgCompress: String?
)
