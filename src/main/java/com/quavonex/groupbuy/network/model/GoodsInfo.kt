/*
 * Gson model of a group-buy item; title and cover turn a null name or coverPath into an empty
 * string, and usePointsTag reads the JSON field unlockType.
 */
package com.quavonex.groupbuy.network.model

import com.google.gson.annotations.SerializedName

data class GoodsInfo(val id: Int,
                     val goodsId: Int,
                     val goodsType: Int,
                     val name: String?,
                     val coverPath: String?,
                     val price: Double?,
                     @SerializedName("unlockType") val usePointsTag: Int // 是否积分兑换
) {

    /**
     * 标题
     */
    val title: String get() {
        return name ?: ""
    }

    /**
     * 封面
     */
    val cover: String get() {
        return coverPath ?: ""
    }
}
