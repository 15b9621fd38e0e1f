/*
 * Holds one answer row: a tag with its correct and user answers.
 */
package com.quavonex.edu.questionbank.question.fragment

data class CompletionAnswerItem(
    val tag: String,
    val correct: String,
    val myAnswer: String
)
