/*
 * Lists majors and marks the selected one. A tap on the selected major posts only a no-change
 * event, and a tap on any other major posts that item as the new selection.
 */
package com.quavonex.store.ui

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.EventUtils
import com.quavonex.store.R

/**
 * 专业列表
 */
internal class MajorAdapter : BaseQuickAdapter<MajorItem, BaseViewHolder>(R.layout.item_major) {
    override fun convert(holder: BaseViewHolder, item: MajorItem) {
        val view = holder.getView<TextView>(R.id.item_project_name)
        // The selected state drives how the TextView is drawn.
        view.isSelected = item.isSelected
        view.text = item.name
        view.setOnClickListener {
            if (item.isSelected) {
                // No payload is sent, since the selection stays the same.
                EventUtils.postEvent("EVENT_SELECTED_PROJECT_NOT_CHANGE")
                return@setOnClickListener
            }
            EventUtils.postEvent(item, "EVENT_UPDATE_SELECTED_PROJECT")
        }
    }
}
