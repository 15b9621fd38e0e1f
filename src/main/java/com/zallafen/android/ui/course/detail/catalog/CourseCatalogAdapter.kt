/*
 * Shows a tree of CourseCatalog nodes, registering one item provider per row kind and letting each
 * node's itemType pick its provider.
 */
package com.zallafen.android.ui.course.detail.catalog

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class CourseCatalogAdapter : BaseNodeAdapter() {

    init {
        addItemProvider(ChapterProvider())
        addItemProvider(RootSectionProvider())
        addItemProvider(SectionProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // The cast expects every node in the data to be a CourseCatalog; any other node type
        // throws ClassCastException.
        return (data[position] as CourseCatalog).itemType
    }
}
