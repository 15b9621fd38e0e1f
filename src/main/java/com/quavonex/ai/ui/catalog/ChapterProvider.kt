/*
 * Binds the chapter rows (item type 1) of the practice catalog tree and expands or collapses a
 * chapter when its row is tapped. A chapter's top and bottom dividers depend on the item types of
 * the rows next to it. A full bind sets the name, icon, dividers and click handler, while a
 * payload bind refreshes only the icon's selected state.
 */
package com.quavonex.ai.ui.catalog

import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.ai.R
import com.quavonex.ai.network.model.PracticeChapterNode

internal class ChapterProvider : BaseNodeProvider() {
    override val layoutId: Int
        get() = R.layout.item_ai_question_catalog_chapter

    override val itemViewType: Int
        get() = 1

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast assumes only PracticeChapterNode items are mapped to item type 1.
        val node = item as PracticeChapterNode
        setDivider(helper)
        helper.setImageResource(
            R.id.item_catalog_chapter_icon,
            R.drawable.ic_ai_question_catalog_spinner
        )
        // The icon's selected state mirrors whether the chapter is expanded.
        helper.getViewOrNull<View>(R.id.item_catalog_chapter_icon)?.isSelected = node.isExpanded
        helper.itemView.setPadding(SizeUtils.dp2px(16f), 0, 0, 0)
        helper.setText(R.id.item_catalog_chapter_name, node.name)
        helper.itemView.setOnClickListener { view ->
            if (getAdapter() != null) {
                // The position is read when the click happens, not at bind time, because expanding
                // or collapsing other rows shifts positions.
                val pos = helper.absoluteAdapterPosition
                if (!node.isExpanded) {
                    // Rebinds the row after this one before its children are inserted. The guard
                    // skips this when the chapter is the last row: with 5 rows and pos 4, 4 > 4 is
                    // false.
                    if (getAdapter()!!.data.size - 1 > pos) {
                        getAdapter()!!.notifyItemChanged(pos + 1)
                    }
                    getAdapter()!!.expand(pos)
                } else {
                    // Collapses first so that the row now at pos + 1 is the one that gets rebound.
                    getAdapter()!!.collapse(pos)
                    if (getAdapter()!!.data.size - 1 > pos) {
                        getAdapter()!!.notifyItemChanged(pos + 1)
                    }
                }
            }
        }
    }

    /**
     * A payload update only syncs the icon's selected state and leaves the text and click listener
     * as they are.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        val node = item as PracticeChapterNode
        helper.getView<View>(R.id.item_catalog_chapter_icon).isSelected = node.isExpanded
    }

    /**
     * The top divider is shown only when the previous row is also a chapter. The bottom divider is
     * hidden only when the next row has type 2 and is kept on the last row. Example: for rows [1,
     * 1, 2] at pos 1, the top divider is visible and the bottom divider is hidden.
     */
    private fun setDivider(holder: BaseViewHolder) {
        if (getAdapter() == null) {
            return
        }
        val pos = holder.absoluteAdapterPosition
        val hasNext = getAdapter()!!.data.size - 1 > pos
        if (pos > 0) {
            val entity = getAdapter()!!.data[pos - 1] as MultiItemEntity
            if (entity.itemType == 1) {
                holder.setVisible(R.id.divider, true)
            } else {
                holder.setVisible(R.id.divider, false)
            }
        } else {
            holder.setVisible(R.id.divider, false)
        }
        if (hasNext) {
            val entity = getAdapter()!!.data[pos + 1] as MultiItemEntity
            if (entity.itemType == 2) {
                holder.setVisible(R.id.bottomDivider, false)
            } else {
                holder.setVisible(R.id.bottomDivider, true)
            }
        } else {
            holder.setVisible(R.id.bottomDivider, true)
        }
    }
}
