/*
 * Binds each ProjectBean to one project row, showing its name and marking the selected entry
 * through the view's selected state and a bold typeface.
 */
package com.zallafen.android.ui.select

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zallafen.android.R
import com.zallafen.android.ui.home.project.ProjectBean

class ProjectAdapter : BaseQuickAdapter<ProjectBean, BaseViewHolder>(R.layout.item_question_bank_project) {

    override fun convert(holder: BaseViewHolder, item: ProjectBean) {
        val textView = holder.getView<TextView>(R.id.item_project_name)
        // Both values are set on every bind, so recycled rows drop an old highlight.
        textView.isSelected = item.isSelected
        textView.typeface = if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.setText(R.id.item_project_name, item.name)
    }
}
