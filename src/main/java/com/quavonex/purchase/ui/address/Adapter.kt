/*
 * Binds each SelectedArea into an item_selected_area row, showing its name and styling a
 * TimelineView whose line type depends on the row's place in the list.
 */
package com.quavonex.purchase.ui.address

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.vipulasri.timelineview.TimelineView
import com.quavonex.purchase.R

class Adapter :
    BaseQuickAdapter<SelectedArea, BaseViewHolder>(R.layout.item_selected_area) {
    override fun convert(holder: BaseViewHolder, item: SelectedArea) {
        holder.setText(R.id.item_name, item.name)
        // Rows without an item_timeline view are skipped; the line type compares the absolute
        // position with data.size.
        holder.getViewOrNull<TimelineView>(R.id.item_timeline)?.let {
            it.initLine(
                TimelineView.getTimeLineViewType(holder.absoluteAdapterPosition, data.size)
            )
            it.markerColor = ContextCompat.getColor(context, R.color.colorTheme)
        }
    }
}
