/*
 * Keeps shared, process-wide user answers keyed by question id in two maps. New ids collect in
 * tempMap and move into map in one batch once tempMap reaches countThreshold, while ids already in
 * map are updated in place unless isUploading is set. needUpload() reports when map has reached
 * the threshold and no upload is running.
 */
package com.quavonex.ai.ui.question

import com.quavonex.ai.network.model.QuestionData
import com.quavonex.ai.network.model.UserAnswer

object AnswerManager {

    val map: MutableMap<Int, UserAnswer> = mutableMapOf()
    val tempMap: MutableMap<Int, UserAnswer> = mutableMapOf()
    private var countThreshold: Int = Int.MAX_VALUE
    var isUploading: Boolean = false

    fun setCountThreshold(threshold: Int?) {
        // A null threshold keeps the previous one, but both maps are cleared either way.
        this.countThreshold = threshold ?: countThreshold
        map.clear()
        tempMap.clear()
    }

    fun add() {
    }

    fun change() {

    }

    fun addUserAnswer(question: QuestionData) {
        val answer = UserAnswer(
            question.id, question.myAnswer, question.answerResult,
            question.userAnswerImg, question.questionType
        )
        addUserAnswer(answer)
    }

    private fun addUserAnswer(answer: UserAnswer) {
        if (isUploading || !map.containsKey(answer.questionId)) {
            tempMap[answer.questionId] = answer
        } else {
            map[answer.questionId] = answer
        }
        if (tempMap.size >= countThreshold) {
            map.putAll(tempMap)
            tempMap.clear()
        }
    }

    fun removeUserAnswer(question: QuestionData) {
        if (question.hasAnswered()) {
            addUserAnswer(question)
        } else {
            tempMap.remove(question.id)
        }
    }

    fun needUpload(): Boolean {
        return !isUploading && map.size >= countThreshold
    }
}
