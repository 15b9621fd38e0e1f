/*
 * Binds each catalog node to a paper row showing its name and a count; questionSourceType 1
 * switches the row to the wrong-question label with questionErrorCount, and any other value shows
 * the collection label with questionCollectCount.
 */
package com.quavonex.edu.questionbank.collected

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.network.model.CatalogNode

class CollectedPaperAdapter(questionSourceType: Int) :
    BaseQuickAdapter<CatalogNode, BaseViewHolder>(R.layout.item_collected_catalog_paper, null) {
    private val isWrongCollection = questionSourceType == 1
    override fun convert(holder: BaseViewHolder, item: CatalogNode) {
        holder.setText(R.id.item_catalog_paper_name, item.name)
            .setText(
                R.id.item_catalog_paper_count, String.format(
                    if (isWrongCollection) "错题数：%d" else "收藏数：%d",
                    if (isWrongCollection) item.questionErrorCount else item.questionCollectCount
                )
            )
    }

}
