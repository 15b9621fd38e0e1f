/*
 * Goods awaiting review. The user's chosen images and text live in mutable fields declared outside
 * the constructor, so data-class equality and copy ignore them.
 */
package com.quavonex.store.network.model

import com.google.gson.annotations.SerializedName
import com.luck.picture.lib.entity.LocalMedia
import java.io.Serializable

//待评价商品
data class EvaluateGoods(
    val commodityId: Int,
    val coverPath: String?,
    @SerializedName("name")
    val name: String,
    val size: Int? = null
) : Serializable {
    var imageList: ArrayList<LocalMedia> = arrayListOf()//上传的图片
    var evaluateContent: String = ""
    val cover: String
        get() {
            return coverPath?.let { it } ?: ""
        }

    /**
     * A missing size counts as one item.
     */
    val count: Int
        get() = size?.let { size } ?: 1
}
