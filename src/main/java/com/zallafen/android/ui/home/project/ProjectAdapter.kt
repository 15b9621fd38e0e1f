/*
 * Binds each ProjectListBean to an item_project row, setting the name text and mirroring
 * isSelected onto the TextView's selected state.
 */
package com.zallafen.android.ui.home.project

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zallafen.android.R

class ProjectAdapter(data: MutableList<ProjectListBean>) : BaseQuickAdapter<ProjectListBean, BaseViewHolder>(R.layout.item_project, data) {
    override fun convert(holder: BaseViewHolder, item: ProjectListBean) {
        val view = holder.getView<TextView>(R.id.item_project_name)
        view.isSelected = item.isSelected
        view.text = item.name
    }
}
