/*
 * Binds each category row by setting its title and filling its nested RecyclerView with that
 * category's majors.
 */
package com.quavonex.store.ui

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.store.R

internal class SwitchMajorAdapter : BaseQuickAdapter<MajorListItem, BaseViewHolder>(
    R.layout.item_major_list
) {
    override fun convert(holder: BaseViewHolder, item: MajorListItem) {
        holder.setText(R.id.item_project_list_title, item.name)

        val recyclerView = holder.getView<RecyclerView>(R.id.item_project_recycler_view)
        // A new MajorAdapter is created on every bind, so a recycled row never keeps the previous
        // category's items.
        val adapter = MajorAdapter()
        recyclerView.adapter = adapter
        adapter.setList(item.list)
    }
}
