/*
 * Tree adapter for the question catalog that registers one provider per node kind and lets each
 * node's own itemType pick its provider.
 */
package com.quavonex.edu.questionbank.catalog

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.quavonex.edu.questionbank.catalog.provider.ChapterProvider
import com.quavonex.edu.questionbank.catalog.provider.RootSectionProvider
import com.quavonex.edu.questionbank.catalog.provider.SectionProvider
import com.quavonex.edu.questionbank.network.model.CatalogNode

class QuestionCatalogAdapter(nodeStatus: Int, nodeType: Int) : BaseNodeAdapter() {
    init {
        addNodeProvider(ChapterProvider())
        addNodeProvider(SectionProvider(nodeStatus, nodeType))
        addNodeProvider(RootSectionProvider(nodeStatus, nodeType))
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Every item must be a CatalogNode; any other BaseNode throws ClassCastException here.
        return (data[position] as CatalogNode).itemType
    }
}
