/*
 * Binds each project item to one text view, which shows a bold typeface and the selected state
 * when the item is selected, as CategoryAdapter does for categories.
 */
package com.quavonex.edu.questionbank

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.edu.questionbank.network.model.ProjectItem

class ProjectAdapter :
    BaseQuickAdapter<ProjectItem, BaseViewHolder>(R.layout.item_question_bank_project) {
    override fun convert(holder: BaseViewHolder, item: ProjectItem) {
        val view = holder.getView<TextView>(R.id.item_project_name)
        view.typeface = if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        view.isSelected = item.isSelected
        // The text is set through the holder, which looks up the same view by its id.
        holder.setText(R.id.item_project_name, item.name)
    }
}
