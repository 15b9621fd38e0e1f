/*
 * Node adapter for the downloaded catalog that registers one provider per row type. It sends each
 * position to the provider matching its node's getItemType.
 */
package com.quavonex.common.ui.download.downloaded

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.quavonex.common.network.model.CatalogNode

/**
 * 课程目录列表的适配器。
 */
class DownloadedCatalogAdapter : BaseNodeAdapter() {

    /**
     * Kept as a field so setMode can change the section rows later. It starts at 0, which is not
     * MANAGE_MODE.
     */
    private val sectionProvider = SectionProvider(0)

    init {
        addItemProvider(ChapterProvider())
        addItemProvider(sectionProvider)
    }

    /**
     * Only the provider's field changes here, and rows pick up the new mode when they are next
     * bound.
     */
    fun setMode(mode: Int) {
        sectionProvider.mode = mode
    }

    companion object {

        // 管理页面的模式：管理模式，多选。边选边操作
        @JvmField
        var MANAGE_MODE: Int = 1

    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position] as CatalogNode
        return node.getItemType()
    }
}
