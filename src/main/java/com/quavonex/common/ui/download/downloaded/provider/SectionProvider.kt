/*
 * Binds one downloaded course section row in a node-based list, showing its name, duration and
 * formatted file size and highlighting it when selected. The owning adapter switches rows between
 * normal and manage display through setMode, and in manage mode the row shows a check box
 * mirroring the section's checked flag.
 */
package com.quavonex.common.ui.download.downloaded.provider

import android.graphics.Color
import android.text.format.Formatter
import android.util.Log
import android.widget.CheckBox
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.R
import com.quavonex.common.ui.download.downloaded.CourseAdapter
import com.quavonex.common.ui.download.downloaded.Section

class SectionProvider : BaseNodeProvider() {
    /**
     * Compared against CourseAdapter.MANAGE_MODE, so rows only change after setMode and a rebind.
     */
    private var mode: Int = 0

    fun setMode(mode: Int) {
        this.mode = mode
    }

    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_downloaded_course_section

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Only Section nodes may reach this provider; any other node type fails the cast.
        val section = item as Section
        // Both branches set a color, so a recycled row never keeps a previous row's highlight.
        helper.itemView.setBackgroundColor(
            Color.parseColor(if (section.isSelected) "#F0F0F0" else "#ffffff")
        )
        Log.d("ccc", "SectionProvider.convert: isChecked = ${section.isChecked}")
        helper.setVisible(
            R.id.item_downloaded_course_check_box,
            mode == CourseAdapter.MANAGE_MODE
        ).setText(
            R.id.item_downloaded_course_section_name,
            section.mediaInfo.name,
        ).setText(
            R.id.item_downloaded_course_section_duration,
            String.format("时长：%s", section.duration),
        ).setText(
            R.id.item_downloaded_course_section_size,
            String.format(
                "大小：%s",
                Formatter.formatFileSize(context, section.mediaInfo.size)
            ),
        )
        // The box is hidden outside manage mode, so its checked state is only synced while it is
        // shown.
        if (mode == CourseAdapter.MANAGE_MODE)
            helper.getView<CheckBox>(R.id.item_downloaded_course_check_box).isChecked =
                section.isChecked
    }
}
