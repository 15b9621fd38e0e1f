/*
 * Value holder that groups a tag, a correct string and a myAnswer string.
 */
package com.quavonex.ai.ui.question.fragment

data class CompletionAnswerItem(
    val tag: String,
    val correct: String,
    val myAnswer: String,
)
