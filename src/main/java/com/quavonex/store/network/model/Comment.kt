/*
 * User comment from JSON; avatar, name and content default to empty strings.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

data class Comment(
    val id: Int,
    @SerializedName("userAvatar")val avatar: String = "",
    @SerializedName("userName")val name: String = "",
    @SerializedName("content") val content: String = ""
)
