/*
 * Tree adapter that renders CatalogNode items through a chapter, a section and a root-section
 * provider, passing questionSourceType to the last two.
 */
package com.quavonex.edu.questionbank.collected

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.quavonex.edu.questionbank.network.model.CatalogNode

class CollectedQuestionAdapter(questionSourceType: Int) : BaseNodeAdapter() {
    init {
        addItemProvider(CollectedQuestionChapterProvider())
        addItemProvider(CollectedQuestionSectionProvider(questionSourceType))
        addItemProvider(CollectedQuestionRootSectionProvider(questionSourceType))
    }

    /**
     * Each item is cast to CatalogNode, and its itemType picks the provider.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return (data[position] as CatalogNode).itemType
    }
}
