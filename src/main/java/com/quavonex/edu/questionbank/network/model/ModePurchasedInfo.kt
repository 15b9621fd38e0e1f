/*
 * Goods id and type plus two integer flags read from isShow and isBuy, exposed as booleans.
 */
package com.quavonex.edu.questionbank.network.model

import com.google.gson.annotations.SerializedName

data class ModePurchasedInfo(
    val goodsId: Int,
    val goodsType: Int,
    @SerializedName("isShow")
    val showTag: Int,
    @SerializedName("isBuy")
    val purchasedTag: Int
){
    /**
     * Only the value 1 counts as true; 0 or any other value reads false.
     */
    val isShow
        get() = showTag == 1
    val hasPurchased
        get() = purchasedTag == 1
}
