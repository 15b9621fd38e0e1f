/*
 * Binds ExaminationItem rows whose visible parts depend on the type number given at construction.
 * Type 1 shows the end date, the price or free tag, and the buy/start buttons. Type 2 shows the
 * review state, score and rank. Type 3 shows the duration. Each block sets every view both ways
 * because recycled holders keep whatever state the row they last showed left behind.
 */
package com.quavonex.examination.ui

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.examination.R
import com.quavonex.examination.network.model.ExaminationItem

internal class TestAdapter(private val type: Int) :
    BaseQuickAdapter<ExaminationItem, BaseViewHolder>(R.layout.item_test_list) {
    init {
        // Registering these ids is what makes taps on these buttons reach the host's child-click
        // listener.
        addChildClickViewIds(R.id.item_start)
        addChildClickViewIds(R.id.item_buy)
        addChildClickViewIds(R.id.item_check_rank)
        addChildClickViewIds(R.id.item_check_result)
    }

    override fun convert(holder: BaseViewHolder, item: ExaminationItem) {
        if (type == 1) {
            // Buy and start never show together; for example, a paid item not yet bought shows
            // only buy, while a free or bought item shows only start.
            holder.setGone(R.id.endDateLayout, false)
                .setText(R.id.item_exam_end_date, item.endDate)
                .setVisible(R.id.item_free_tag, item.isFree)
                .setVisible(R.id.item_exam_price, !item.isFree)
                .setText(
                    R.id.item_exam_price,
                    StringUtil.formatPrice("￥%s", item.price)
                )
                .setVisible(R.id.item_buy, !item.isFree && !item.hasPurchased)
                .setVisible(R.id.item_start, item.isFree || item.hasPurchased)
                .setVisible(R.id.item_exam_purchased, item.hasPurchased)
        } else {
            holder.setGone(R.id.endDateLayout, true)
                .setVisible(R.id.item_free_tag, false)
                .setVisible(R.id.item_exam_price, false)
                .setVisible(R.id.item_buy, false)
                .setVisible(R.id.item_start, false)
                .setVisible(R.id.item_exam_purchased, false)
        }

        if (type == 2) {
            // The score text takes one color when examReviewed is true and another otherwise, and
            // the rank row is removed until the item is reviewed.
            holder.setVisible(R.id.item_exam_reviewed, item.examReviewed)
                .setVisible(R.id.item_check_rank, item.examReviewed)
                .setGone(R.id.scoreLayout, false)
                .setText(R.id.item_exam_score, item.scoreString)
                .setTextColor(
                    R.id.item_exam_score,
                    Color.parseColor(if (item.examReviewed) "#00CCA3" else "#66768A")
                )
                .setGone(R.id.rankLayout, !item.examReviewed)
                .setText(R.id.item_exam_rank, StringUtil.format("第%d名", item.rank))
        } else {
            holder.setVisible(R.id.item_exam_reviewed, false)
                .setVisible(R.id.item_check_rank, false)
                .setGone(R.id.scoreLayout, true)
                .setGone(R.id.rankLayout, true)
        }

        if (type == 3) {
            // A null duration is shown as 0 rather than left blank.
            holder.setGone(R.id.durationLayout, false)
                .setText(R.id.item_exam_duration, StringUtil.format("%s分钟", item.duration ?: 0))
        } else {
            holder.setGone(R.id.durationLayout, true)
        }

        // Because && binds tighter than ||, the result button shows for every type 3 row, and for
        // type 2 rows only once they are reviewed.
        holder.setText(R.id.item_exam_name, item.name)
            .setText(R.id.item_exam_category, item.category)
            .setText(R.id.item_exam_subject, item.subject)
            .setText(R.id.item_exam_total_score, StringUtil.numberFormat("%s分", item.totalScore))
            .setVisible(R.id.item_check_result, type == 2 && item.examReviewed || type == 3)
    }
}
