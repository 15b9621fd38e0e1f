/*
 * Groups three nullable strings: a name, a detail text and a url.
 */
package com.quavonex.community.network.model

data class SharePostData(
    val name: String?,
    val detail: String?,
    val url: String?
)
