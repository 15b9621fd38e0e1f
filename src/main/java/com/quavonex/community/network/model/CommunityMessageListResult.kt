/*
 * Holds one message page and a user list, either possibly null.
 */
package com.quavonex.community.network.model

data class CommunityMessageListResult(
    val list: List<CommunityMessageItem>?,
    val userList: List<CommunityUser>?
)
