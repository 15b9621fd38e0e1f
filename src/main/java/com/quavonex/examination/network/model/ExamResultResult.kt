/*
 * Nullable response for a finished exam, holding questions grouped by string key and per-type
 * scores, plus summary fields that getResult turns into a non-null ExamResult.
 */
package com.quavonex.examination.network.model

import com.quavonex.edu.questionbank.network.model.QuestionData

data class ExamResultResult(
    val questions: Map<String, List<QuestionData>>?,
    val name: String?,
    val submitTime: String?,
    val ranking: Int?,
    val recordId: Int?,
    val score: Double?,
    val goalScore: Double?,
    val typeScore: Map<String, Double>?
) {
    /**
     * Missing text becomes an empty string and missing numbers become zero; score maps to
     * examScore and goalScore to myScore.
     */
    fun getResult(): ExamResult {
        return ExamResult(
            name = name ?: "",
            rank = ranking ?: 0,
            submitTime = submitTime ?: "",
            examScore = score ?: 0.0,
            myScore = goalScore ?: 0.0
        )
    }
}
