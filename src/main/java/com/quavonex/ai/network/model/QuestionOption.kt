/*
 * A mutable option holding its text, correctness and selection; the defaults allow a no-argument
 * constructor.
 */
package com.quavonex.ai.network.model

data class QuestionOption(
    var content: String = "",
    var isRightAnswer: Boolean = false,
    var isSelected: Boolean = false
)
