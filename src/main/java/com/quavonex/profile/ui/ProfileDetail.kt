/*
 * Holds a profile's detail as parsed by Gson. SerializedName maps the server keys coverPath, name,
 * description and unlockCount onto cover, title, brief and purchasedCount. The defaults cover
 * construction from Kotlin code.
 */
package com.quavonex.profile.ui

import com.google.gson.annotations.SerializedName

data class ProfileDetail(
    val id: Int,
    @SerializedName("coverPath") val cover: String = "",
    @SerializedName("name") val title: String = "",
    @SerializedName("description") val brief: String = "",
    @SerializedName("unlockCount") val purchasedCount: Int = 0,
    @SerializedName("price") val price: Double = 0.0,
    val goodsId: Int = 0,
    val goodsType: Int = 0,
    val filePath: String = "",
    val fileType: String = ""
)
