/*
 * Holds a blank's editable content beside its correctAnswer and judges it while ignoring case and
 * surrounding whitespace, so " Paris" matches "paris".
 */
package com.quavonex.ai.ui.question.fragment

data class CompletionOption(var content: String, val correctAnswer: String) {
    val isRightAnswer: Boolean
        get() {
            if (correctAnswer.isNotEmpty()) {
                return content.lowercase().trim() == correctAnswer.lowercase().trim()
            }
            return false
        }


}
