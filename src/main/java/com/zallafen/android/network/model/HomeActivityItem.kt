/*
 * Holds a home activity's id and cover, which Gson reads from coverPath.
 */
package com.zallafen.android.network.model

import com.google.gson.annotations.SerializedName

data class HomeActivityItem(
    val id: Int,
    @SerializedName("coverPath")
    val cover: String,
)
