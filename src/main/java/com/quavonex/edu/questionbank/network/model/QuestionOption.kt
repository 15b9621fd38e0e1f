package com.quavonex.edu.questionbank.network.model

/**
 * One option row of a choice question; the flags are UI state.
 */
data class QuestionOption @JvmOverloads constructor(
    val content: String,
    var isSelected: Boolean = false,
    var isRightAnswer: Boolean = false
)
