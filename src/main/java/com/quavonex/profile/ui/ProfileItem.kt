/*
 * Holds one profile list entry parsed by Gson. JSON keys such as coverPath, name and unlockCount
 * map onto the renamed Kotlin properties.
 */
package com.quavonex.profile.ui

import com.google.gson.annotations.SerializedName

data class ProfileItem(
    val id: Int,
    @SerializedName("coverPath")
    val cover: String = "",
    @SerializedName("name")
    val title: String = "",
    @SerializedName("unlockCount")
    val purchasedCount: Int,
    //文件类型
    @SerializedName("fileType")
    val fileType: String = "",
    @SerializedName("price")
    val price: Double = 0.0,
    val filePath: String = ""
)
