/*
 * Gson-mapped profile payload; JSON "pic" fills avatar, every field nullable.
 */
package com.zallafen.android.ui.person

import com.google.gson.annotations.SerializedName

data class MineData(
    val name:String?,
    @SerializedName("pic")
    val avatar:String?,
    val unreadCount:Int?
)
