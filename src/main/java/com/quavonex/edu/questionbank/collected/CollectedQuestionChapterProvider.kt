/*
 * Draws the chapter rows of a catalog tree and expands or collapses them on tap. A row's indent
 * grows with node level, and roots get their own icon and bold 16sp text. The top and bottom
 * dividers depend on the item types of the neighbouring rows. When a rebind carries payloads, only
 * the icon's selected state is refreshed, from isExpanded.
 */
package com.quavonex.edu.questionbank.collected

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.network.model.CatalogNode

class CollectedQuestionChapterProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = CatalogNode.TYPE_CHAPTER

    override val layoutId: Int
        get() = R.layout.item_records_catalog_chapter

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as CatalogNode
        setDivider(helper)
        helper.setImageResource(
            R.id.item_catalog_chapter_icon,
            if (node.isRoot) R.drawable.ic_question_catalog_root_spinner else R.drawable.ic_question_catalog_spinner
        )
        // Indent is 16dp per level, e.g. level 2 gives 32dp converted to pixels, level 0 none.
        helper.itemView.setPadding(SizeUtils.dp2px(16f) * (node.level), 0, 0, 0)
        helper.getView<View>(R.id.item_catalog_chapter_icon).setSelected(node.isSelected)
        helper.getView<TextView>(R.id.item_catalog_chapter_name)
            .apply {
                text = node.name
                setTextSize(TypedValue.COMPLEX_UNIT_SP, if (node.isRoot) 16f else 14f)
                typeface = if (node.isRoot) {
                    Typeface.DEFAULT_BOLD
                } else {
                    Typeface.DEFAULT
                }
            }
        helper.setText(R.id.item_catalog_chapter_name, node.name)
        helper.itemView.setOnClickListener { v: View? ->
            val adapter = getAdapter()
            if (adapter != null) {
                // Collapsing refreshes the next row after the collapse, while expanding refreshes
                // it before the expand; the size check makes sure a row exists below, and
                // rebinding it recomputes its dividers, which depend on this row.
                if (item.isExpanded) {
                    adapter.collapse(helper.absoluteAdapterPosition)
                    if (adapter.data.size - 1 > helper.absoluteAdapterPosition) {
                        adapter.notifyItemChanged(helper.absoluteAdapterPosition + 1)
                    }
                } else {
                    if (adapter.data.size - 1 > helper.absoluteAdapterPosition) {
                        adapter.notifyItemChanged(helper.absoluteAdapterPosition + 1)
                    }
                    adapter.expand(helper.absoluteAdapterPosition)
                }
            }
        }
    }

    /**
     * Calls super, then sets only the icon's selected state, from isExpanded rather than
     * isSelected as the full bind does.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        val node = item as BaseExpandNode
        helper.getView<View>(R.id.item_catalog_chapter_icon).setSelected(node.isExpanded)
    }

    private fun setDivider(holder: BaseViewHolder) {
        // With no adapter the divider views are left as they were.
        val adapter = getAdapter() ?: return
        val currentPosition = holder.absoluteAdapterPosition
        val haveBottomDivider = adapter.data.size - 1 > currentPosition
        // The top divider shows only below a TYPE_ROOT_SECTION row and never on the first row.
        if (currentPosition > 0) {
            if ((adapter.data[currentPosition - 1] as CatalogNode).itemType == CatalogNode.TYPE_ROOT_SECTION) {
                holder.setVisible(R.id.divider, true)
            } else {
                holder.setVisible(R.id.divider, false)
            }
        } else {
            //第一个
            holder.setVisible(R.id.divider, false)
        }
        // The bottom divider hides only when a TYPE_SECTION row follows, so the last row always
        // shows it; e.g. a chapter followed by another chapter shows it.
        if (haveBottomDivider) {
            if ((adapter.data[currentPosition + 1] as CatalogNode).itemType == CatalogNode.TYPE_SECTION) {
                holder.setVisible(R.id.bottomDivider, false)
            } else {
                holder.setVisible(R.id.bottomDivider, true)
            }
        } else {
            //最后一个
            holder.setVisible(R.id.bottomDivider, true)
        }
    }
}
