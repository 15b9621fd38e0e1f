/*
 * Represents a practice chapter as an expandable tree node of item type 1, whose children are its
 * papers.
 */
package com.quavonex.ai.network.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

data class PracticeChapterNode(
    val name: String,
    @SerializedName("paper_count")
    val paperCount: String,
    val papers: List<PracticeSectionNode>?
) : BaseExpandNode(), MultiItemEntity {

    override val childNode: MutableList<BaseNode>?
        get() {
            // Builds a new list on each access; null papers give an empty list rather than null.
            return papers?.toMutableList<BaseNode>() ?: mutableListOf()
        }

    override val itemType: Int
        get() {
            return 1
        }
}
