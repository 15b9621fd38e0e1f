/*
 * Binds each project category to one text view, marking a selected category through both the
 * view's selected state and a bold typeface.
 */
package com.quavonex.edu.questionbank

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.edu.questionbank.network.model.ProjectCategory

class CategoryAdapter :
    BaseQuickAdapter<ProjectCategory, BaseViewHolder>(R.layout.item_question_bank_project_category) {
    override fun convert(holder: BaseViewHolder, item: ProjectCategory) {
        val view = holder.getView<TextView>(R.id.item_project_category_name)
        // The selected state lets any state-list resource on the view style the chosen row.
        view.isSelected = item.isSelected
        view.text = item.name
        view.typeface = if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

    }

}
