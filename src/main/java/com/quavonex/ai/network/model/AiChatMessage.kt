/*
 * Models one chat message; Gson maps several fields from snake_case JSON keys, and content,
 * images, ids, references, thumbType and type stay mutable after creation.
 */
package com.quavonex.ai.network.model

import com.google.gson.annotations.SerializedName

data class AiChatMessage(
    val role: String,
    var content: String = "",
    @SerializedName("question_image")
    var questionImage: String? = null,
    @SerializedName("message_id")
    var messageId: String? = null,
    @SerializedName("reference_doc_list")
    var referenceDocList: List<ReferenceDoc>? = null,
    var thumbType: Int? = null,
    var type: Int? = null
) {
    /**
     * Only the role "user" counts as a right-side message.
     */
    val isRightMessage: Boolean get() = role == "user"

    /**
     * Type values run from default through loading and answering to done.
     */
    companion object {
        const val TYPE_DEFAULT = 1
        const val TYPE_LOADING = 2
        const val TYPE_ANSWERING = 3
        const val TYPE_DONE = 4
    }
}
