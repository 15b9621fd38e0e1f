/*
 * Binds each category to one name label, shown selected and bold when its isSelected flag is set.
 * SelectMajorPopWindow changes those flags and then refreshes this adapter.
 */
package com.zallafen.android.ui

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zallafen.android.R
import com.zallafen.android.ui.home.project.ProjectListBean

internal class CategoryAdapter : BaseQuickAdapter<ProjectListBean, BaseViewHolder>(R.layout.item_question_bank_project_category) {
    override fun convert(holder: BaseViewHolder, item: ProjectListBean) {
        val tv = holder.getView<TextView>(R.id.item_project_category_name)
        tv.isSelected = item.isSelected
        tv.typeface = if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        tv.text = item.name
    }
}
