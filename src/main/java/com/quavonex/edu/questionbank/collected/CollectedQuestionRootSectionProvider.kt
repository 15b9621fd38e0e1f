/*
 * Binds a root-section catalog row: it indents the row by its level and shows either its
 * wrong-answer or its collected count, picked by the source type given to the provider.
 */
package com.quavonex.edu.questionbank.collected

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.network.model.CatalogNode

class CollectedQuestionRootSectionProvider(questionSourceType: Int) : BaseNodeProvider() {
    /**
     * Only source type 1 shows wrong-answer counts; any other value shows collected counts.
     */
    private val isWrongCollection = questionSourceType == 1
    override val itemViewType: Int
        get() = CatalogNode.TYPE_ROOT_SECTION

    override val layoutId: Int
        get() = R.layout.item_collected_catalog_root_section

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as CatalogNode
        // Indent is 16dp per level, so a level 2 row gets 32dp of left padding.
        helper.itemView.setPadding(SizeUtils.dp2px(16f) * node.level, 0, 0, 0)
        helper.setText(R.id.item_catalog_section_name, node.name)
        helper.setText(
            R.id.item_catalog_section_question_count,
            String.format(
                if (isWrongCollection) "错题数：%d" else "收藏数：%d",
                if (isWrongCollection) node.questionErrorCount else node.questionCollectCount
            )
        )
    }

}
