/*
 * Binds a ProjectItem to an item_exam_category row, showing its name and mirroring isSelected onto
 * the view's selected state so state-dependent drawables follow it.
 */
package com.zallafen.android.ui.person.information

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zallafen.android.R

class ProjectAdapter : BaseQuickAdapter<ProjectItem, BaseViewHolder>(R.layout.item_exam_category) {
    override fun convert(holder: BaseViewHolder, item: ProjectItem) {
        val view = holder.getView<TextView>(R.id.name)
        view.isSelected = item.isSelected
        view.text = item.name
    }
}
