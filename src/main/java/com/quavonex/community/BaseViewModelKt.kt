/*
 * Fills each post's user by matching ids in the user list, and uses a placeholder user when none
 * matches or the list is null. It also builds forward info for forwarded posts from the forwarded
 * author's name.
 */
@file:JvmName("BaseViewModelKt")

package com.quavonex.community

import com.quavonex.community.network.model.CommunityUser
import com.quavonex.community.network.model.PostItem

fun buildPostUser(postList: List<PostItem>, userList: List<CommunityUser>?) {
    postList.forEach {
        val user = userList?.find { u -> u.id == it.userId }
        if (user == null) {
            it.user = CommunityUser(it.userId ?: 0, "用户不存在")
        } else {
            // The shared user object is mutated, so when one user wrote several posts, the last
            // post's flag wins.
            user.followState = it.isAttentionUser ?: 0
            it.user = user
        }
        if (it.forwardPostUserId > 0) {
            val forwardUser = userList?.find { u -> u.id == it.forwardPostUserId }
            if (forwardUser == null) {
                it.createForwardPost("用户不存在")
            } else {
                it.createForwardPost(forwardUser.name)
            }
        }
    }
}
