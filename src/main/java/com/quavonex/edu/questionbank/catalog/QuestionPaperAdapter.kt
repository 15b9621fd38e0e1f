/*
 * Binds each catalog paper node to a row with its accuracy, practiced count and action buttons.
 * The buttons follow three cases, checked in order. Source type 3 offers only a view button. A
 * bought node offers practice, plus review once status is 1. An unbought node shows its price and
 * a buy button. nodeStatus only changes the practice label for unfinished bought nodes.
 */
package com.quavonex.edu.questionbank.catalog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.network.model.CatalogNode

class QuestionPaperAdapter(
    private val nodeStatus: Int,
    private val questionSourceType: Int
) :
    BaseQuickAdapter<CatalogNode, BaseViewHolder>(R.layout.item_question_catalog_paper) {

    override fun convert(holder: BaseViewHolder, item: CatalogNode) {
        // The doubled %% follows format rules and prints one literal percent sign after the
        // accuracy value.
        holder.setText(
            R.id.item_catalog_section_accuracy,
            StringUtil.numberFormat("正确率%s%%", item.accuracy)
        )
        holder.setText(R.id.item_catalog_section_name, item.name)
            .setText(
                R.id.item_catalog_section_count,
                StringUtil.format(
                    "已练习%d/%d道",
                    item.totalAnsweredCount,
                    item.totalCount
                )
            )
        // 此来源只提供查看
        if (questionSourceType == 3) {
            // This check comes before isBuy, so source type 3 rows never show the practice button,
            // whether bought or not.
            holder.setText(R.id.item_practice_section_review, "查看")
                .setGone(R.id.item_practice_section_review, false)
                .setGone(R.id.item_practice_section_practice, true)
        } else if (item.isBuy) {
            // In the bought state the price and buy views are hidden, and both action buttons
            // become visible.
            holder.setGone(
                R.id.item_catalog_section_price,
                true
            ).setGone(R.id.item_practice_section_buy, true)
                .setGone(R.id.item_practice_section_review, false)
                .setGone(R.id.item_practice_section_practice, false)
            // 已完成状态
            if (item.status == 1) {
                // A finished node relabels practice as a redo and keeps review visible.
                holder.setText(R.id.item_practice_section_practice, "重做")
                    .setText(R.id.item_practice_section_review, "查看")
                    .setGone(R.id.item_practice_section_review, false)
            } else {
                // nodeStatus 2 gives "考试"; any other value, for example 1, gives "做题".
                val practiceButtonTitle = if (nodeStatus == 2) {
                    "考试"
                } else {
                    "做题"
                }
                // An unfinished node has nothing to review yet, so the review button is hidden.
                holder.setText(R.id.item_practice_section_practice, practiceButtonTitle)
                    .setGone(R.id.item_practice_section_review, true)
            }
        } else {
            // In the unbought state only the price text and buy button show, and both practice and
            // review are hidden.
            holder.setText(R.id.item_catalog_section_price, item.price)
                .setGone(
                    R.id.item_catalog_section_price,
                    false
                ).setGone(R.id.item_practice_section_buy, false)
                .setGone(R.id.item_practice_section_review, true)
                .setGone(R.id.item_practice_section_practice, true)
        }
    }
}
