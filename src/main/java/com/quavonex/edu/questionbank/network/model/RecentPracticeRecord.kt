/*
 * Models one recent practice entry read through Gson, mapping server keys onto clearer property
 * names and deriving two flags from the raw fields.
 */
package com.quavonex.edu.questionbank.network.model

import com.google.gson.annotations.SerializedName

data class RecentPracticeRecord(
    val id: Int,
    val name: String,
    @SerializedName("belongMode") val moduleId: Int,
    @SerializedName("belongModeName") val moduleName: String,
    @SerializedName("rightCount") val correctCount: Int,
    @SerializedName("questionCount") val totalCount: Int,
    @SerializedName("recordUpdateTime") val recordDate: String?,
    val submitStatus: Int?,
    val recordId: Int?
) {
    /**
     * True only when moduleId equals 3; any other value, such as 1, gives false.
     */
    fun isExam(): Boolean {
        return moduleId == 3
    }

    /**
     * Only a submitStatus of exactly 1 yields true; null or any other value yields false.
     */
    val showAnalysis: Boolean
        get() = submitStatus == 1
}
