/*
 * Node adapter for the practice chapter tree that picks each row's provider from the node's own
 * itemType, so every node must implement MultiItemEntity.
 */
package com.quavonex.ai.ui.catalog

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseNode

class PracticeCatalogAdapter : BaseNodeAdapter() {

    init {
        addNodeProvider(ChapterProvider())
        addNodeProvider(SectionProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return (data[position] as MultiItemEntity).itemType
    }
}
