/*
 * Binds a section row of the catalog. The row is indented one level less than a root section and
 * shows its wrong-answer or collected count by source type. Its background drawable is picked from
 * the types of its neighbours in the adapter data, so consecutive sections render as one grouped
 * block.
 */
package com.quavonex.edu.questionbank.collected

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.network.model.CatalogNode

class CollectedQuestionSectionProvider(questionSourceType: Int) : BaseNodeProvider() {
    private val isWrongCollection = questionSourceType == 1
    override val itemViewType: Int
        get() = CatalogNode.TYPE_SECTION

    override val layoutId: Int
        get() = R.layout.item_collected_catalog_section

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        setBackground(helper)
        val node = item as CatalogNode
        // Subtracting one puts a level 1 section flush left with 0 padding and a level 3 one at
        // 32dp.
        helper.itemView.setPadding(SizeUtils.dp2px(16f) * (node.level - 1), 0, 0, 0)
        helper.setText(R.id.item_catalog_section_name, node.name)
        helper.setText(
            R.id.item_catalog_section_question_count,
            String.format(
                if (isWrongCollection) "错题数：%d" else "收藏数：%d",
                if (isWrongCollection) node.questionErrorCount else node.questionCollectCount
            )
        )
    }

    private fun setBackground(holder: BaseViewHolder) {
        val adapter = getAdapter() ?: return
        val position = holder.absoluteAdapterPosition
        // True while an item follows; with 5 items, position 3 has a next item and position 4 does
        // not.
        val hasNext = adapter.data.size - 1 > position
        // A section is expected to sit below another row, since index position - 1 is read without
        // a bound check.
        val prevNode = adapter.data[position - 1] as CatalogNode
        // Directly under a chapter the section opens the block: top shape if another section
        // follows, otherwise the single-item hole shape.
        if (prevNode.itemType == CatalogNode.TYPE_CHAPTER) {
            // 上一个是根节点, 头部区域
            if (hasNext) {
                val nextNode = adapter.data[position + 1] as CatalogNode
                if (nextNode.itemType == CatalogNode.TYPE_SECTION) {
                    // 下一个是同级节点
                    holder.itemView.setBackgroundResource(R.drawable.top_section_bg)
                } else {
                    // 孔洞
                    holder.itemView.setBackgroundResource(R.drawable.hole_section_bg)
                }
            } else {
                // 孔洞
                holder.itemView.setBackgroundResource(R.drawable.hole_section_bg)
            }
        } else {
            // 中间区域
            if (hasNext) {
                // Further down the block: center shape while sections follow, bottom shape at the
                // block's end or the list's end.
                val nextNode = adapter.data[position + 1] as CatalogNode
                if (nextNode.itemType == CatalogNode.TYPE_SECTION) {
                    // 下一个是同级节点
                    holder.itemView.setBackgroundResource(R.drawable.center_section_bg)
                } else {
                    // 尾部
                    holder.itemView.setBackgroundResource(R.drawable.bottom_section_bg)
                }
            } else {
                // 尾部
                holder.itemView.setBackgroundResource(R.drawable.bottom_section_bg)
            }
        }
    }
}
