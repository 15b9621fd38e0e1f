/*
 * Holds one group-buy offer parsed by Gson, with Serializable so it can be passed whole, plus
 * mutable fields that are assigned after parsing. The tier getters turn the raw condition and
 * price strings into lists: groupType 2 means each string holds a JSON array of strings, and any
 * other type wraps the raw string as one entry. groupTypeSize takes the shorter list, so a tier
 * index below it is valid in both lists. Each getter call parses again with a fresh Gson.
 */
package com.quavonex.groupbuy.network.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.quavonex.common.util.LocalTimeUtil
import java.io.Serializable
import kotlin.math.min

data class GroupBuy(
    //type 1 默认是单一条件  2.阶梯
    @SerializedName("groupType")
    val type: Int,
    //已累计拼购多少件
    val groupPurchaseCount: Int?,
    //阶梯条件规则
    val groupCondition: String?,
    //单一条件价格或阶梯价格集合
    val groupPrice: String?,
    //团长优惠价格
    val headPrice: Double?,
    val groupUserList: List<Group>?
) : Serializable {
    //活动id
    var campaignId = 0
    //当前商品原价
    var originalPrice: Double = 0.0
    //拼购数量
    var purchasedCount = 0
    var startTime = ""
    var endTime = ""

    //是否开始
    val started: Boolean
        get() = System.currentTimeMillis() >= LocalTimeUtil.serverToLocal(startTime)

    //拼购用户集合
    val list: List<Group>
        get() = groupUserList ?: arrayListOf()

    val participantsCount: Int
        get() = groupPurchaseCount ?: 0

    //阶梯条件规则
    val discountCondition: List<String>
        get() {
            // A null or empty value gives ["0"], so each list has at least one entry and
            // groupTypeSize is never 0. For example, type 2 with condition ["2","5"] and price
            // ["9.9","8.8","7.7"] gives groupTypeSize 2.
            return if (groupCondition.isNullOrEmpty()) arrayListOf("0") else {
                if (type == 2) {
                    //阶梯阈值
                    val typeToken = object : TypeToken<List<String>>() {
                    }.type
                    val gson = Gson()
                    // Gson throws on text that is not a JSON array, so a type 2 offer needs
                    // well-formed strings here.
                    val listOfData: List<String> = gson.fromJson(groupCondition, typeToken)
                    listOfData
                } else {
                    //单一阈值
                    arrayListOf(groupCondition)
                }
            }
        }

    //单一条件价格或阶梯价格集合
    val discountPrice: List<String>
        get() {
            return if (groupPrice.isNullOrEmpty()) arrayListOf("0") else {
                if (type == 2) {
                    //阶梯阈值
                    val typeToken = object : TypeToken<List<String>>() {
                    }.type
                    val gson = Gson()
                    val listOfData: List<String> = gson.fromJson(groupPrice, typeToken)
                    listOfData
                } else {
                    //单一阈值
                    arrayListOf(groupPrice)
                }
            }
        }

    //阶梯档数，取条件与价格中较少的一方
    val groupTypeSize: Int
        get() = min(discountCondition.size, discountPrice.size)
}
