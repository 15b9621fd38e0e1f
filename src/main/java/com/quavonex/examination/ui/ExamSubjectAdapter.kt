/*
 * Renders the subject picker as a sectioned list: header rows put the name in R.id.header, and
 * item rows show the name and carry the item's isSelected flag over to the TextView's selected
 * state.
 */
package com.quavonex.examination.ui

import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.examination.R
import com.quavonex.examination.network.model.ExamSubject

internal class ExamSubjectAdapter : BaseSectionQuickAdapter<ExamSubject, BaseViewHolder>(R.layout.item_exam_subjext_header, R.layout.item_exam_project) {
    override fun convert(holder: BaseViewHolder, item: ExamSubject) {
        holder.getViewOrNull<TextView>(R.id.item_project_name)?.let {tv->
            tv.text = item.name
            tv.isSelected = item.isSelected
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: ExamSubject) {
        helper.setText(R.id.header, item.name)
    }
}
