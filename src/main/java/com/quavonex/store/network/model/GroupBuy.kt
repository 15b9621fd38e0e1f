/*
 * Serializable group-buy offer whose condition and price strings hold one value, or a JSON array
 * for type 2; getters decode both into lists.
 */
package com.quavonex.store.network.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 拼团数据
 */
data class GroupBuy(
    @SerializedName("groupType") val type: Int, // 1-单规格固定拼团 2-阶梯拼团
    @SerializedName("groupPurchaseCount") val participantsCount: Int, // 正在拼任意人数
    val groupCondition: String?, // 拼团规模，阶梯拼团时为JSON数组
    val groupPrice: String?, // 拼团价格，阶梯拼团时为JSON数组
    @SerializedName("groupUserList") val list: List<Group>, // 团长列表
) : Serializable {

    /**
     * The shorter list wins so each index fits both; 3 conditions and 2 prices give 2.
     */
    val groupTypeSize
        get() = discountCondition.size.coerceAtMost(discountPrice.size)

    val discountCondition: List<String>
        get() = if (type == 2) {
            // Decoded on every read; a null string yields an empty list.
            Gson().fromJson<List<String>>(groupCondition, object :
                TypeToken<List<String>>() {}.type) ?: emptyList()
        } else {
            // Other types give a single entry, empty if null.
            ArrayList<String>().also { it.add(groupCondition ?: "") }
        }

    val discountPrice: List<String>
        get() = if (type == 2) {
            Gson().fromJson<List<String>>(groupPrice, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        } else {
            ArrayList<String>().also { it.add(groupPrice ?: "") }
        }
}
