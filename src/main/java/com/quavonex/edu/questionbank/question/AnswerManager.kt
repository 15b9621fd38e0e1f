/*
 * Buffers answers in memory and batches them for upload. New answers, and every answer given while
 * an upload runs, go into tempMap. Once tempMap reaches the threshold, it is merged into map.
 * needUpload reports when map has reached the threshold and no upload is running.
 */
package com.quavonex.edu.questionbank.question

import com.quavonex.edu.questionbank.network.model.QuestionData
import com.quavonex.edu.questionbank.network.model.UserAnswer

object AnswerManager {

    private var countThreshold = 20

    /**
     * The live maps, so callers' changes alter the pending upload directly.
     */
    val map = LinkedHashMap<Int, UserAnswer>()
    val tempMap = LinkedHashMap<Int, UserAnswer>()

    var uploading = false

    /**
     * A null threshold keeps the current value, and both maps are cleared either way.
     */
    fun setCountThreshold(threshold: Int?) {
        this.countThreshold = threshold ?: this.countThreshold
        this.map.clear()
        this.tempMap.clear()
    }

    fun addUserAnswer(question: QuestionData) {
        addUserAnswer(
            UserAnswer(
                question.id,
                question.myAnswer,
                question.answerResult,
                question.userAnswerImg
            )
        )
    }

    private fun addUserAnswer(answer: UserAnswer) {
        // Only an answer already in map is updated in place, and only when no upload is running.
        // With a threshold of 20, the twentieth buffered answer moves all twenty into map.
        if (uploading || !map.containsKey(answer.questionId)){
            tempMap[answer.questionId] = answer
        }else{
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
            return
        }
        // An unanswered question is dropped from tempMap only, so a copy already moved into map
        // stays there.
        tempMap.remove(question.id)
    }

    fun needUpload(): Boolean {
        return !uploading && map.size >= countThreshold
    }

    fun add(){

    }

    fun change(){

    }
}
