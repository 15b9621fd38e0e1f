/*
 * Models a user entry parsed by Gson, where the JSON key userId fills id and nullable fields read
 * back as an empty string or 0.
 */
package com.quavonex.community.network.model

import com.google.gson.annotations.SerializedName

data class CommunityUser(
    @SerializedName("userId") val id: Int = 0,
    private val userName: String? = null,
    private val userProfile: String? = null,
    /** 关注状态 */
    private var concernStatus: Int? = 0,
    /** 是否是我的粉丝 */
    var isMyFans: Boolean = false
) {
    val name: String get() = userName ?: ""
    val avatar: String get() = userProfile ?: ""
    var followState: Int
        get() = concernStatus ?: 0
        set(value) {
            concernStatus = value
        }

    /** 简介 */
    var info: String = ""
    /** 标签 */
    var tag: String = ""
}
