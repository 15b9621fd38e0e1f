/*
 * Holds one exam list entry, turning its nullable fields into non-null display values that default
 * to empty text, 0 or false.
 */
package com.quavonex.examination.network.model

import com.quavonex.common.util.StringUtil

data class ExaminationItem(
    val id: Int,
    val name: String,
    private val jobName: String?,
    private val majorName: String?,
    private val questionScore: Double?,
    private val endTime: String?,
    private val goalScore: Double?,
    val duration: Int?,//考试时长
    val price: Double?, //价格
    private val whetherPay: Int?, //是否付费（1：是）
    private val payStatus: Int?,//是否已经购买（1：是）
    private val ranking: Int?,//排名
    private val completeStatus: Int?,
    private val submitStatus: Int?,
) {
    val endDate: String
        get() = endTime ?: ""

    val totalScore: Double
        get() = questionScore ?: 0.0

    val category: String
        get() = jobName ?: ""

    val subject: String
        get() = majorName ?: ""

    /**
     * Shows the formatted goalScore, using 0.0 if null, only once reviewed; otherwise shows the
     * pending-review label.
     */
    val scoreString: String
        get() = if (examReviewed) StringUtil.numberFormat(
            "%s分",
            goalScore ?: 0.0
        ) else "待考官阅卷"

    val rank: Int
        get() = ranking ?: 0

    val hasPurchased: Boolean
        get() = payStatus == 1

    /**
     * Null or any value other than 1 counts as free.
     */
    val isFree: Boolean
        get() = whetherPay != 1

    /**
     * Needs completeStatus 1 and submitStatus 2; for example, 1 and 1 is not reviewed.
     */
    val examReviewed: Boolean
        get() = completeStatus == 1 && submitStatus == 2

}
