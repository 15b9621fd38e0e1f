package com.quavonex.edu.questionbank.question

/**
 * Holds the report tags loaded once per answering screen, for ReportQuestionFragment.
 */
object ReportTagProvider {
    /**
     * Null until assigned. As a process-wide object it keeps the last list until it is replaced.
     */
    var data: List<String>? = null
}
