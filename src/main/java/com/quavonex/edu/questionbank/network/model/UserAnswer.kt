/*
 * Stores one serializable answer; both position fields sit outside the constructor, so equals,
 * hashCode and copy ignore them.
 */
package com.quavonex.edu.questionbank.network.model

import java.io.Serializable

data class UserAnswer(
    val questionId: Int,
    val userAnswer: List<String>,
    val result: Int,
    val userAnswerImg: List<String>?, // 答案图片
) : Serializable {
    var questionPosition: Int = 0
    var childQuestionPosition: Int = 0   // 子题在父题里面的位置
}
