/*
 * Binds each ProjectListBean category to a row with its title and a nested RecyclerView of its
 * projects; a new ProjectAdapter is built on every bind. Tapping a project flips isSelected on the
 * bean in that category's own list, so the activity later reads the choice straight from those
 * beans.
 */
package com.zallafen.android.ui.person.information.project

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.Utils
import com.zallafen.android.R
import com.zallafen.android.ui.home.project.ProjectListBean

class SelectProjectAdapter(data: MutableList<ProjectListBean>) :
    BaseQuickAdapter<ProjectListBean, BaseViewHolder>(R.layout.item_project_list, data) {

    override fun convert(holder: BaseViewHolder, item: ProjectListBean) {
        holder.setText(R.id.item_project_list_title, item.name)
        val recyclerView = holder.getView<RecyclerView>(R.id.item_project_recycler_view)
        val list = item.list
        val adapter = ProjectAdapter(list)
        recyclerView.adapter = adapter
        // The tap is dropped when Utils.isValid rejects the nested view. Selection is
        // multi-choice: each tap toggles only that item and redraws only its row.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (!Utils.isValid(recyclerView)) {
                return@setOnItemClickListener
            }

            list[position].isSelected = !list[position].isSelected
            adapter.notifyItemChanged(position)
        }

    }
}
