/*
 * Models one group-buy list entry parsed by Gson, renaming JSON keys and giving non-null price and
 * collected views over nullable fields.
 */
package com.zallafen.android.ui.course.model

import com.google.gson.annotations.SerializedName

/**
 * 团购列表条目
 */
data class GroupCourse(
    val courseId: Int,
    @SerializedName("courseName") val title: String,
    @SerializedName("coverPath") val cover: String,
    @SerializedName("playCount") val participantCount: Int?,
    val price: Double?,
    val groupPrice: Double?,
    var collectStatus: Int?       // 1=已收藏
) {
    /**
     * A missing groupPrice reads as 0.0, not null.
     */
    val currentPrice: Double get() = groupPrice ?: 0.0
    val originPrice: Double get() = price ?: 0.0
    /**
     * Null or any value other than 1 counts as not collected.
     */
    val collected: Boolean get() = collectStatus == 1
}
