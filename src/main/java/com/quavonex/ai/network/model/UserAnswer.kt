package com.quavonex.ai.network.model

import java.io.Serializable

/**
 * Serializable so it can travel in a Bundle or Intent; questionPosition is also serialized.
 */
data class UserAnswer(
    val questionId: Int,
    val userAnswer: List<String>,
    val result: Int,
    val userAnswerImg: List<String>?,
    val questionType: Int?
) : Serializable {
    // Kept out of the constructor, so equals, hashCode, toString and copy ignore it
    var questionPosition: Int = 0
}
