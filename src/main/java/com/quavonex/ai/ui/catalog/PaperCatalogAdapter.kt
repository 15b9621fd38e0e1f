/*
 * Binds exam paper rows, switching the status badge colors and the score area on each item's
 * unSubmitted flag. LoadMoreModule adds the library's paging footer support to the list.
 */
package com.quavonex.ai.ui.catalog

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.ai.R
import com.quavonex.ai.network.model.CatalogNode

internal class PaperCatalogAdapter : BaseQuickAdapter<CatalogNode, BaseViewHolder>(R.layout.item_ai_paper_catalog),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CatalogNode) {
        // The badge is optional in the layout, so it is styled only when the view exists.
        holder.getViewOrNull<TextView>(R.id.item_submit_state)?.run {
            text = item.examStatus
            setTextColor(Color.parseColor(if (item.unSubmitted) "#5C6371" else "#30BD90"))
            backgroundTintList = ColorStateList.valueOf(Color.parseColor(if (item.unSubmitted) "#F5F5F5" else "#E8FFF7"))
        }
        holder
            .setText(R.id.item_paper_name, item.name)
            .setText(R.id.item_knowledge_name, item.knowledgeName)
            .setText(R.id.item_exam_type, item.type)
            .setGone(R.id.score_layout, item.unSubmitted)
            .setText(R.id.item_score, item.score)
            .setText(R.id.item_rank, (item.rank ?: "无").toString())
            .setText(R.id.item_time, item.time?.replace("T", " "))
    }
}
