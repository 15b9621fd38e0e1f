/*
 * Binds one question type's score and name into a grid cell.
 */
package com.quavonex.examination.ui.result

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.examination.R
import com.quavonex.examination.network.model.QuestionTypeScore

internal class ScoreAdapter : BaseQuickAdapter<QuestionTypeScore, BaseViewHolder>(R.layout.item_exam_question_type_score) {

    var itemWidth = 0

    override fun convert(holder: BaseViewHolder, item: QuestionTypeScore) {
        // The caller sets itemWidth before items bind; while it stays 0, the layout's own width is
        // kept.
        if (itemWidth > 0) {
            val lp = holder.itemView.layoutParams
            lp.width = itemWidth
            holder.itemView.layoutParams = lp
        }
        holder.setText(R.id.item_score, StringUtil.numberFormat(item.score))
            .setText(R.id.item_type, item.name)
    }
}
