/*
 * Renders the chapter rows of the downloaded-course node list, showing each node's title.
 */
package com.quavonex.common.ui.download.downloaded.provider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.R
import com.quavonex.common.network.model.CatalogNode

class ChapterProvider : BaseNodeProvider() {

    /**
     * Returns view type 0; the node adapter routes nodes of that type to this provider.
     */
    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.item_downloaded_course_chapter

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // A node that is not a CatalogNode, or has a null title, shows empty text instead of
        // failing the cast.
        helper.setText(R.id.item_downloaded_course_chapter_name, (item as? CatalogNode)?.title ?: "")
    }
}
