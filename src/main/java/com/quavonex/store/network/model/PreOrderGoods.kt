/*
 * Serializable pre-order goods line whose Gson-filled nullable fields are read through computed
 * properties that supply defaults: an empty cover or category, a count of 1, and tags that show
 * only when the source flag equals 1.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PreOrderGoods(
    val id: Int,
    val commodityId: Int,
    val coverPath: String?,
    @SerializedName("name") val name: String,
    @SerializedName("specsName") val specsName: String?,
    val price: Double,
    val num: Int? = null,
    val havaPurchaseReduction: Int? = null,
    val havaTimedDiscount: Int? = null
) : Serializable {
    val cover: String get() = coverPath ?: ""
    val category: String get() = specsName ?: ""
    /**
     * A missing num counts as one item, so a null quantity still displays 1.
     */
    val count: Int get() = num ?: 1
    val showDeductionTag: Boolean get() = havaPurchaseReduction == 1
    val showDiscountTag: Boolean get() = havaTimedDiscount == 1
}
