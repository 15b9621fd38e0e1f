/*
 * Holds the user list of a fans response, which may be null.
 */
package com.quavonex.community.network.model

data class FansListResult(
    val userList: List<CommunityUser>?
)
