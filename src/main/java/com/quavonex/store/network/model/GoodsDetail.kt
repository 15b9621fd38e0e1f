/*
 * Detail of one goods item parsed from JSON, where derived getters turn nullable or coded fields
 * into plain values, several of them replacing null with a default.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName
import com.quavonex.common.util.StringUtil

data class GoodsDetail(
    @SerializedName("id")
    val commodityId: Int,
    val goodsId: Int,
    val goodsType: Int,
    val unlockType: Int,
    @SerializedName("banners")
    val banners: List<String>?,
    val price: Double = 0.00,
    @SerializedName("buyCount")
    val purchasedCount: Int = 0,
    @SerializedName("name")
    val title: String = "",
    @SerializedName("introduce")
    val introduction: String? = "",
    @SerializedName("commentCount")
    val commentCount: Int = 0,
    @SerializedName("mallCommentVo")
    val comment: Comment?,
    val multiSpecs: Int?,
    @SerializedName("isCoupons")
    val couponTag: Int,
    @SerializedName("marketingCampaignInfo")
    val campaignList: ArrayList<MarketingCampaign>?,
    val freight: Double,
    val stock: Int?,
    val isVirtual: Int? = 0
) {

    val pictures: List<String> get() {
        return banners ?: ArrayList()
    }

    val hasCoupon: Boolean get() {
        return couponTag == 1
    }

    val hasComment: Boolean get() {
        return comment != null
    }

    /**
     * Zero or negative freight gives the free-shipping label, and any positive amount is formatted
     * with the ￥ pattern.
     */
    fun getShippingFee(): String {
        return if (freight <= 0.00) "免邮"
        else StringUtil.formatPrice("￥%s", freight)
    }

    /**
     * Only multiSpecs == 1 means several variations, so null or any other value counts as single.
     */
    fun isSingleVariation(): Boolean {
        return multiSpecs == null || multiSpecs != 1
    }

    val virtualTag: Int get() {
        return isVirtual ?: 0
    }

    val hasGroupBuy: Boolean get() {
        // True if any campaign is a group buy, and a null list gives false.
        return campaignList?.any { it.isGroupBuy } ?: false
    }

    val isDeductible: Boolean get() {
        // An unlockType of 0 or 1, or any negative value, counts as deductible.
        return unlockType <= 1
    }

    // 0非虚拟商品，1虚拟商品
    val isVirtualGoods: Boolean get() {
        return isVirtual == 1
    }

    val stockCount: Int get() {
        return stock ?: 0
    }

    /**
     * Null stock counts as 0, so missing stock reads as sold out.
     */
    val noStock: Boolean get() {
        return stockCount <= 0
    }
}
