/*
 * Gson model of the user's exam profile. Several properties are renamed from their JSON keys, and
 * every field is nullable so absent keys stay null.
 */
package com.zallafen.android.ui.person.information

import com.google.gson.annotations.SerializedName

data class UserExamInfo(
    @SerializedName("name") val nickname: String?,
    @SerializedName("profilePath") val avatarUrl: String?,
    val gender: String?,
    val majorId: String?,
    @SerializedName("schoolName") val school: String?,
    @SerializedName("examDate") val examYear: String?,
    val userAdditionId: Int?,
    val giveBalance: String?,
    val schoolAddress: String?,
    val qqNumber: String?,
)
