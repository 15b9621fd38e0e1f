/*
 * Binds each recent practice record to a list row showing its module name in brackets, title, date
 * and total/correct counts, and registers the analysis and practice buttons as child-click targets
 * for the host's listener.
 */
package com.quavonex.edu.questionbank

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.edu.questionbank.network.model.RecentPracticeRecord

/**
 * 最近练习记录
 */
class RecentRecordsAdapter :
    BaseQuickAdapter<RecentPracticeRecord, BaseViewHolder>(R.layout.item_recent_practice_records) {

    // 考试模块id
    var examModuleId = -1


    /**
     * Registering these ids routes taps on both buttons to the adapter's child-click listener
     * rather than the row click.
     */
    init {
        //子视图id点击
        addChildClickViewIds(R.id.item_question_records_analysis)
        addChildClickViewIds(R.id.item_question_records_practice)
    }

    override fun convert(holder: BaseViewHolder, item: RecentPracticeRecord) {
        // Practice label: "重做" whenever analysis is shown, otherwise "考试" only when moduleId
        // equals examModuleId (still -1 until the host sets it), else "做题"; a null date becomes an
        // empty string.
        holder.setText(R.id.item_question_records_type, "[${item.moduleName}]")
            .setText(R.id.item_question_records_title, item.name)
            .setText(R.id.item_question_records_date, item.recordDate ?: "")
            .setText(
                R.id.item_question_records_data,
                String.format("总%d道/对%d道", item.totalCount, item.correctCount)
            )
            .setVisible(R.id.item_question_records_analysis, item.showAnalysis)
            .setText(
                R.id.item_question_records_practice,
                if (item.showAnalysis) "重做" else if (item.moduleId == examModuleId) "考试" else "做题"
            )
    }
}
