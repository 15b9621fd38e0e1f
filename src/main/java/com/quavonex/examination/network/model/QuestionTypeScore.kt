/*
 * Pairs a question type name with its score value.
 */
package com.quavonex.examination.network.model

data class QuestionTypeScore(
    val name: String, //	试题题型名称
    val score: Double, //	试题题型分值
)
