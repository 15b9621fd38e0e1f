/*
 * Holds a Gson-parsed activity and its course list; getters give a non-null name, a course count,
 * a visible slice and a purchase flag.
 */
package com.zallafen.android.network.model

import com.google.gson.annotations.SerializedName
import kotlin.math.min

data class MajorActivityNode(
    val id: Int,
    val title: String?,
    val price: Double?, // 费用
    val isBuy: Int?,//0=未购买,1=已购买
    @SerializedName("coursePackageExpandVos")
    val list: List<ActivityCourse>?,
) {
    var isExpand = false//是否展开，默认都不展开

    val name: String
        get() = title ?: ""

    val childCount: Int
        get() = list?.size ?: 0

    /**
     * With five courses this returns the first three while collapsed and all five once isExpand is
     * true; a null list gives an empty list.
     */
    val subList: List<ActivityCourse>
        get() = list?.subList(0, if (isExpand) childCount else min(3, childCount)) ?: arrayListOf()

    val isEnable: Boolean
        get() = isBuy == 1

}
