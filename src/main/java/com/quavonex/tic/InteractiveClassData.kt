/*
 * Groups nullable room, user and stream settings into one value object with generated equality.
 */
package com.quavonex.tic

data class InteractiveClassData(
    val sdkAppId: Int?,
    val roomId: String?,
    val userSig: String?,
    val userId: String?,
    val groupId: String?,
    val streamStatus: String?,
    val mainStatus: Int?,
    val mixStream: Int?,
    val shareStatus: Int?,
    val openLianMai: Int?
)
