/*
 * Binds one section row of a catalog node tree. It shows the section's name, score, rank and AI
 * grading state, then picks a background from the rows around it in the adapter's data. The first
 * section after a chapter gets a top style and later sections a middle style. The last row gets a
 * bottom style, or a fully rounded one if it is the only section, so consecutive sections read as
 * one grouped card.
 */
package com.quavonex.ai.ui.catalog

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.ai.R
import com.quavonex.ai.network.model.PracticeChapterNode
import com.quavonex.ai.network.model.PracticeSectionNode
import com.quavonex.common.util.StringUtil

internal class SectionProvider : BaseNodeProvider() {
    override val layoutId: Int
        get() = R.layout.item_ai_question_catalog_section

    /**
     * The node adapter routes section rows to this provider through view type 2, so the value must
     * differ from the other providers' types.
     */
    override val itemViewType: Int
        get() = 2

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val data = item as PracticeSectionNode
        // The practice marker shows only for unsubmitted sections, and the score block only when
        // showScore is set. A null rank falls back to fixed text.
        helper.setText(R.id.item_catalog_section_name, data.name)
            .setGone(R.id.item_practice_section_practice, !data.unSubmitted)
            .setGone(R.id.score_layout, !data.showScore)
            .setText(R.id.item_score, StringUtil.numberFormat(data.score) + "分")
            .setText(R.id.item_rank, (data.rank ?: "无").toString())
        helper.getViewOrNull<TextView>(R.id.item_practice_section_state)?.let { tvView ->
            tvView.visibility = if (data.unSubmitted) View.GONE else View.VISIBLE
            tvView.text = if (data.status == "ai_graded_success") "AI批改成功" else "AI 批改中"
            tvView.setTextColor(Color.parseColor(if (data.status == "ai_graded_success") "#30BD90" else "#1989FA"))
        }
        // The previous row tells whether this is the first section under a chapter. haveNext is
        // true when any row follows: with a data size of 5 at position 4, 4 > 4 is false, so the
        // row is treated as last.
        val position = helper.absoluteAdapterPosition
        val lastNode: BaseNode = getAdapter()?.data?.get(position - 1) as BaseNode
        val haveNext = getAdapter()?.data?.size!! - 1 > position
        if (lastNode is PracticeChapterNode) {
            if (haveNext) {
                helper.itemView.setBackgroundResource(R.drawable.ai_top_section_bg)
            } else {
                helper.itemView.setBackgroundResource(R.drawable.white_corner_8dp)
            }
        } else {
            if (haveNext) {
                helper.itemView.setBackgroundResource(R.drawable.ai_center_section_bg)
            } else {
                helper.itemView.setBackgroundResource(R.drawable.ai_bottom_section_bg)
            }
        }
    }
}
