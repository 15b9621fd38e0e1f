/*
 * Describes a ranking row whose getters turn nullable server fields into display strings, masking
 * names that look like mobile numbers.
 */
package com.quavonex.examination.network.model

import com.google.gson.annotations.SerializedName
import com.quavonex.common.util.Utils

data class ExamRankItem(
    @SerializedName("ranking")
    val ranking: Int,
    val name: String?,
    val profilePath: String?,
    @SerializedName("goalScore")
    val score: Double?
) {
    /**
     * Returns an empty string for a null name; the returns inside let exit the getter directly.
     */
    val nickname: String
        get() {
            return name?.let {
                if (Utils.isMobile(name)) {
                    // Characters 3 to 6 become asterisks, for example 12345678901 becomes
                    // 123****8901.
                    return name.replaceRange(3, 7, "****")
                }
                return name
            } ?: ""
        }
    val avatar: String
        get() = profilePath ?: ""
}
