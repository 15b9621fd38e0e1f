/*
 * Carries an exam paper: question lists grouped under string keys, descriptions in a second
 * string-keyed map, and optional record and timing values.
 */
package com.quavonex.examination.network.model

import com.quavonex.edu.questionbank.network.model.QuestionData

data class ExamQuestionResult(
    val questions: Map<String, List<QuestionData>>?,
    val name: String?,
    val typesDescriptionMap: Map<String, String>?,
    val recordId: Int?,//记录id
    /**
     * 考试总时长
     */
    val duration: Int?,
    /**
     * 当前考试已用时长
     */
    val recordDuration: Int?
)
