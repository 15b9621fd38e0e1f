/*
 * Holds the credential fields of a token response; each of them, including the expiration string,
 * may be null.
 */
package com.quavonex.common.util.upload

data class OssToken(
    val securityToken: String?,
    val accessKeySecret: String?,
    val accessKeyId: String?,
    val expiration: String?
)
