package com.quavonex.profile.network

import com.google.gson.annotations.SerializedName
import com.quavonex.profile.ui.ProfileItem

/**
 * 档案列表
 */
data class ProfileListResult(@SerializedName("records") val list: List<ProfileItem>)
