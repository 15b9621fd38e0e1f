/*
 * Holds a blank's entered content together with its correct answer.
 */
package com.quavonex.edu.questionbank.question.fragment

import java.util.Locale

data class CompletionOption(
    var content: String,
    val correctAnswer: String
) {
    val isRightAnswer: Boolean
        get() {
            // An empty correct answer is never right. Otherwise case and surrounding whitespace
            // are ignored, e.g. " Ab " matches "ab".
            if (correctAnswer.isNotEmpty()) {
                return content.lowercase(Locale.ROOT)
                    .trim() == correctAnswer.lowercase(Locale.ROOT)
                    .trim()
            }
            return false
        }
}
