/*
 * Serializable pair of a vid string and a media type string.
 */
package com.quavonex.edu.questionbank.network.model

import java.io.Serializable

data class MediaInfo(
    val vid: String,
    val mediaType: String
):Serializable
