/*
 * Keeps the chosen question-bank project id and name in memory, backed by SharedPreferences
 * through SPUtils.
 */
package com.quavonex.edu.questionbank

import com.quavonex.common.util.SPUtils

object Config {
    var projectId: Int = 0
        get() = if (field == 0) SPUtils.getInt(SP_KEY_QUESTION_BANK_PROJECT_ID, 0) else field
        set(value) {
            // Storage is written only when the value changes, so assigning an equal value does no
            // I/O.
            if (value != field) {
                field = value
                SPUtils.putInt(SP_KEY_QUESTION_BANK_PROJECT_ID, value)
            }
        }

    var projectName: String = ""
        get() = if (field == "") SPUtils.getString(SP_KEY_QUESTION_BANK_PROJECT_NAME, "") else field
        set(value) {
            if (value != field) {
                field = value
                SPUtils.putString(SP_KEY_QUESTION_BANK_PROJECT_NAME, value)
            }
        }
}
