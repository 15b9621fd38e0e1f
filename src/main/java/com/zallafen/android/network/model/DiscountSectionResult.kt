/*
 * Holds one discount section that Gson parses, with JSON keys renamed through SerializedName: rule
 * strings, four course lists split by kind, a major name and an offline description.
 */
package com.zallafen.android.network.model

import com.google.gson.annotations.SerializedName

data class DiscountSectionResult(
    @SerializedName("discountsRuleStr")
    val discountRule: List<String>,
    /** 极简通用 */
    @SerializedName("generalList")
    val universalCourseList: List<DiscountCourseItem>,
    /** 公共基础 */
    @SerializedName("publicList")
    val commonCourseList: List<DiscountCourseItem>,
    /** 专业核心 */
    @SerializedName("majorList")
    val majorCourseList: List<DiscountCourseItem>,
    /** 线下面授 */
    @SerializedName("contactList")
    val offlineCourseList: List<DiscountCourseItem>,
    /** 专业名称 */
    @SerializedName("mainClassificationName")
    val majorName: String?,
    /** 线下面授描述 */
    val contactDescription: String?,
)
