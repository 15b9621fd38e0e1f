/*
 * Serializable answer record for a sectioned list, where questionId 0 marks a header row.
 */
package com.quavonex.examination.network.model

import com.chad.library.adapter.base.entity.SectionEntity
import java.io.Serializable

data class ExamUserAnswer(
    val questionId: Int,
    val userAnswer: List<String>,
    val result: Int,
    val name: String
) : SectionEntity, Serializable {
    /**
     * These mutable fields sit outside the constructor, so equals, hashCode and copy ignore them.
     */
    var questionPosition: Int = 0

    var questionNumber: Int = 0

    var childQuestionPosition = 0

    var isMarked = false



    override val isHeader: Boolean
        get() = questionId == 0
}
