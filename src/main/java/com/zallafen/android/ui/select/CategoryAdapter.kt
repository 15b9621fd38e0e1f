/*
 * Binds each ProjectListBean to one category row, showing its name and marking the selected entry
 * through both the view's selected state and a bold typeface.
 */
package com.zallafen.android.ui.select

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zallafen.android.R
import com.zallafen.android.ui.home.project.ProjectListBean

class CategoryAdapter : BaseQuickAdapter<ProjectListBean, BaseViewHolder>(R.layout.item_question_bank_project_category) {
    override fun convert(holder: BaseViewHolder, item: ProjectListBean) {
        val textView = holder.getView<TextView>(R.id.item_project_category_name)
        // Both the selected state and the typeface are set on every bind, so a recycled row never
        // keeps the previous item's highlight.
        textView.isSelected = item.isSelected
        textView.typeface = if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        textView.text = item.name
    }
}
