/*
 * Binds each project to its name label, shown selected and bold from isSelected.
 * SelectMajorPopWindow's click handler toggles that flag and then calls notifyDataSetChanged, so
 * convert runs again.
 */
package com.zallafen.android.ui

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zallafen.android.R
import com.zallafen.android.ui.home.project.ProjectBean

internal class ProjectAdapter : BaseQuickAdapter<ProjectBean, BaseViewHolder>(R.layout.item_question_bank_project) {
    override fun convert(holder: BaseViewHolder, item: ProjectBean) {
        val tv = holder.getView<TextView>(R.id.item_project_name)
        tv.isSelected = item.isSelected
        tv.typeface = if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.setText(R.id.item_project_name, item.name)
    }
}
