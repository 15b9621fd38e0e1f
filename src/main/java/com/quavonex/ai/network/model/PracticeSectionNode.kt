/*
 * Represents one practice paper as a leaf node of item type 2, with flags derived from its status.
 */
package com.quavonex.ai.network.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

data class PracticeSectionNode(
    val id: Int,
    val name: String,
    @SerializedName("user_score")
    val score: Double?,
    val status: String?,
    @SerializedName("user_rank")
    val rank: Int?

) : BaseNode(), MultiItemEntity {
    override val childNode: MutableList<BaseNode>?
        get() {
            // Returning null children makes this node a leaf.
            return null
        }

    override val itemType: Int
        get() {
            return 2
        }

    /**
     * 是否未提交
     */
    val unSubmitted: Boolean get() {
        // A null or empty status also counts as unsubmitted.
        return status.isNullOrEmpty() || status == "unsubmitted"
    }

    val showScore:Boolean get() {
        // The score shows only for this exact status; any other value hides it.
        return status == "ai_graded_success"
    }
}
