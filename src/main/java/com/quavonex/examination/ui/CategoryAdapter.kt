/*
 * Binds each ExamProject to a category row showing its name. The row's selected state is mirrored
 * onto the TextView so state-based styling applies, and the text is bold only for the selected
 * category.
 */
package com.quavonex.examination.ui

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.examination.R
import com.quavonex.examination.network.model.ExamProject

internal class CategoryAdapter :
    BaseQuickAdapter<ExamProject, BaseViewHolder>(R.layout.item_exam_project_category) {

    override fun convert(holder: BaseViewHolder, item: ExamProject) {
        holder.getView<TextView>(R.id.item_project_category_name).apply {
            isSelected = item.isSelected
            text = item.name
            typeface = if (item.isSelected) {
                // 加粗
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
        }
    }
}
