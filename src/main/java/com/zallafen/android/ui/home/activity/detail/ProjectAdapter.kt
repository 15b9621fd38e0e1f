/*
 * Binds each ExamCategory into a project label. The selected one gets a bold typeface and the
 * view's selected state, so state-based resources can react. A null jobName shows as empty text,
 * and the adapter only reads isSelected.
 */
package com.zallafen.android.ui.home.activity.detail

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.network.model.ExamCategory
import com.zallafen.android.R

class ProjectAdapter : BaseQuickAdapter<ExamCategory, BaseViewHolder>(R.layout.item_home_project) {

    override fun convert(holder: BaseViewHolder, item: ExamCategory) {
        val tvProjectName = holder.getView<TextView>(R.id.item_project_name)
        tvProjectName.isSelected = item.isSelected
        tvProjectName.typeface = if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.setText(R.id.item_project_name, item.jobName ?: "")
    }
}
