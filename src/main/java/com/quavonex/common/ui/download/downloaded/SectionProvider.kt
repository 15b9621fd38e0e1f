/*
 * Binds one downloaded video row. It indents the name by level, highlights the row when selected,
 * and shows the name and size from the attached download info along with the duration. A checkbox
 * is shown and set from isChecked only in manage mode. The mode is read at each bind, so changing
 * it through the adapter affects only rows bound afterwards.
 */
package com.quavonex.common.ui.download.downloaded

import android.graphics.Color
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.R
import com.quavonex.common.network.model.CatalogNode
import com.quavonex.common.util.StringUtil

/**
 * 视频的provider。
 * 管理页面的模式：
 * 管理模式，多选。边选边操作。
 */
class SectionProvider(var mode: Int) : BaseNodeProvider() {

    override val layoutId: Int get() {
        return R.layout.item_downloaded_course_section
    }

    override val itemViewType: Int get() {
        return CatalogNode.ITEM_TYPE_SECTION
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as CatalogNode
        helper.getView<View>(R.id.item_downloaded_course_section_name).apply {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                if (node.level > 0) {
                    // The conversion happens before the multiply: level 3 gives dp2px(16f) times
                    // 2, and level 1 gives no margin.
                    marginStart = SizeUtils.dp2px(16f) * (node.level - 1)
                }
                // Assigning the params back is what makes the view apply the changed margin.
                layoutParams = this
            }
        }
        helper.itemView.setBackgroundColor(
                Color.parseColor(
                        if (node.isSelected) "#F0F0F0"
                        else "#ffffff"
                )
        )
        // CheckBox
        helper.setVisible(
                R.id.item_downloaded_course_check_box,
                mode == DownloadedCatalogAdapter.MANAGE_MODE
        )
        // A node with no mediaInfo shows an empty name and a size of 0. The size is formatted into
        // readable units by the platform Formatter using this context.
        helper.setText(R.id.item_downloaded_course_section_name, node.mediaInfo?.name ?: "")
                .setText(R.id.item_downloaded_course_section_duration,
                        StringUtil.format("时长：%s", node.getDuration()))

                .setText(R.id.item_downloaded_course_section_size,
                        StringUtil.format("大小：%s",
                                Formatter.formatFileSize(context, node.mediaInfo?.size ?: 0L)))
        // Outside manage mode the checkbox is hidden, and its checked state is left as it was.
        if (mode == DownloadedCatalogAdapter.MANAGE_MODE) {
            helper.getView<CheckBox>(R.id.item_downloaded_course_check_box)
            .isChecked = node.isChecked

        }
    }
}
