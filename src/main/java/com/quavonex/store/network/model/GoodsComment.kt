/*
 * A goods comment mapped from JSON keys that differ from the property names, plus helpers for an
 * absent reply or absent images.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

data class GoodsComment(
    val id: Int,
    @SerializedName("userAvatar")
    val avatar: String,
    @SerializedName("userName")
    val name: String,
    @SerializedName("createTime")
    val time: String,
    val content: String,
    @SerializedName("picList")
    val images: List<String>?,
    @SerializedName("reply")
    val merchantReply: String?
) {

    /**
     * Null and empty both count as none here, and the same holds for images below.
     */
    val noReply get() = merchantReply == null || merchantReply.isEmpty()

    val noImages get() = images == null || images.isEmpty()
}
