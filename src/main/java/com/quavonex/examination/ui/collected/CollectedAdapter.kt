/*
 * Shows each collected exam's name and question count. LoadMoreModule supplies the loadMoreModule
 * that the activity uses for paging, and taps on the check-question button go to the host's
 * child-click listener.
 */
package com.quavonex.examination.ui.collected

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.examination.R
import com.quavonex.examination.network.model.CollectedExam

internal class CollectedAdapter :
    BaseQuickAdapter<CollectedExam, BaseViewHolder>(R.layout.item_collected_exam),
    LoadMoreModule {
    init {
        addChildClickViewIds(R.id.item_check_question)
    }

    override fun convert(holder: BaseViewHolder, item: CollectedExam) {
        // A null count is shown as 0.
        holder.setText(R.id.item_exam_name, item.name)
            .setText(R.id.item_question_count, StringUtil.format("%d", item.questionCount ?: 0))
    }
}
