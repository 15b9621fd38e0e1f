/*
 * Keeps the AI module's token key, client id and selected subject in memory, and stores a subject
 * id per user under a key ending in the saved "ID" string.
 */
package com.quavonex.ai

import com.quavonex.ai.network.model.AiSubject
import com.quavonex.common.util.SPUtils

object Config {
    const val SP_KEY_AI_TOKEN = "SP_KEY_AI_TOKEN"
    private const val SP_KEY_SUBJECT_ID = "SP_KEY_AI_SUBJECT_ID"

    var clientId: String = ""
    var selectedSubject: AiSubject? = null

    fun saveLocalSubjectId(id: Int?) {
        // A null id is stored as 0, the same value the getter returns when nothing is saved.
        SPUtils.putInt("${SP_KEY_SUBJECT_ID}_${SPUtils.getString("ID", "")}", id?:0)
    }

    fun getLocalSubjectId(): Int {
        return SPUtils.getInt("${SP_KEY_SUBJECT_ID}_${SPUtils.getString("ID", "")}", 0)
    }

    fun reset() {
        SPUtils.putString(SP_KEY_AI_TOKEN, "")
        clientId = ""
        selectedSubject = null
    }
}
