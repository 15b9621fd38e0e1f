/*
 * Renders the chapter rows of the downloaded-course catalog tree. The full bind sets the
 * indentation, background and title from a CatalogNode. The payload bind only refreshes the
 * title's selected state from isExpanded, so a partial refresh after expanding or collapsing
 * leaves the layout alone.
 */
package com.quavonex.common.ui.download.downloaded

import android.graphics.Color
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.R
import com.quavonex.common.network.model.CatalogNode

/**
 * 课程章的provider。
 */
class ChapterProvider : BaseNodeProvider() {

    override val layoutId: Int get() {
        return R.layout.item_downloaded_course_chapter
    }

    /**
     * The adapter's getItemType returns each node's own type, so only nodes reporting
     * ITEM_TYPE_CHAPTER reach this provider.
     */
    override val itemViewType: Int get() {
        return CatalogNode.ITEM_TYPE_CHAPTER
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val catalogNode = item as CatalogNode

        if (catalogNode.level <= 1) {
            helper.itemView.setPadding(0, 0, 0, 0)
            helper.itemView.setBackgroundColor(Color.parseColor("#F6F8FB"))
        } else {
            // Each level past the first adds 16dp of start padding. For example, level 3 gives
            // dp2px(32f), while levels 0 and 1 get no padding.
            helper.itemView.setPadding(SizeUtils.dp2px(16f * (catalogNode.level - 1)), 0, 0, 0)
            helper.itemView.setBackgroundColor(Color.parseColor("#ffffff"))
        }
        helper.getViewOrNull<TextView>(R.id.item_downloaded_course_chapter_name)?.apply {
            // The selected state mirrors expansion, so the title view can show its expanded or
            // collapsed look.
            isSelected = catalogNode.isExpanded
            text = catalogNode.title
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        val catalogNode = item as CatalogNode
        helper.getViewOrNull<TextView>(R.id.item_downloaded_course_chapter_name)?.apply {
            isSelected = catalogNode.isExpanded
        }
    }
}
