/*
 * Gson-mapped ranking response: the user's own entry, which may be null, plus the full ranking
 * list.
 */
package com.quavonex.examination.network.model

import com.google.gson.annotations.SerializedName

data class ExamRankResult(
        @SerializedName("mineRanking")
        val myInfo: ExamRankItem?,
        @SerializedName("ranking")
        val list: List<ExamRankItem>)
