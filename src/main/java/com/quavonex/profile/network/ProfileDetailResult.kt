/*
 * Pairs a profile detail with its purchase flag.
 */
package com.quavonex.profile.network

import com.google.gson.annotations.SerializedName
import com.quavonex.profile.ui.ProfileDetail

data class ProfileDetailResult(@SerializedName("isBuy") val buyTag: Int = 0,
                               @SerializedName("nodeCommodity") val detail: ProfileDetail) {

    /**
     * True only when isBuy is exactly 1; the default 0 or any other value means not purchased.
     */
    val hasPurchased: Boolean
        get() = buyTag == 1
}
