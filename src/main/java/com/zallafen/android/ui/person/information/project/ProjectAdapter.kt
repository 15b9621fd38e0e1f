/*
 * Binds each ProjectBean to an item_project row, showing its name and mirroring its isSelected
 * flag as the TextView's selected state; SelectProjectAdapter creates one of these for each
 * category's projects.
 */
package com.zallafen.android.ui.person.information.project

import android.animation.Animator
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zallafen.android.R
import com.zallafen.android.ui.home.project.ProjectBean

class ProjectAdapter(data: MutableList<ProjectBean>) :
    BaseQuickAdapter<ProjectBean, BaseViewHolder>(R.layout.item_project, data) {


    override fun convert(holder: BaseViewHolder, item: ProjectBean) {
        // The selected state is set from the bean on every bind, so a recycled row never keeps the
        // previous item's highlight.
        holder.getView<TextView>(R.id.item_project_name).isSelected = item.isSelected
        holder.getView<TextView>(R.id.item_project_name).text = item.name
    }

    /**
     * Sets a fixed 300 ms duration before starting the item animation supplied by the base
     * adapter.
     */
    override fun startAnim(anim: Animator, index: Int) {
        anim.duration = 300L
        anim.start()
    }

}
