/*
 * Share payload in which Gson maps the url and coverPath keys onto link and imageUrl.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName

data class ShareLink(
    @SerializedName("url") val link: String,
    val title: String,
    val content: String,
    @SerializedName("coverPath") val imageUrl: String
)
