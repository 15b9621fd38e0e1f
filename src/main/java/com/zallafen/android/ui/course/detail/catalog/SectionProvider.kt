/*
 * Binds CourseCatalog nodes of the nested section view type, using the level to tell headings from
 * numbered lessons. Nodes at level 2 or below get a bold title and no index. Deeper nodes get a
 * regular title and a two-digit index. The live icon, type label, colour and duration follow the
 * same steps as the root row. The download area is filled last, with its errors printed and
 * swallowed.
 */
package com.zallafen.android.ui.course.detail.catalog

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zallafen.android.R

class SectionProvider : BaseSectionProvider() {
    override val itemViewType: Int get() {
        return CourseCatalog.TYPE_SECTION
    }

    override val layoutId: Int get() {
        return R.layout.item_catalog_section_live
    }

    init {
        addChildClickViewIds(R.id.item_catalog_section_download_layout)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val catalog = item as CourseCatalog
        helper.getView<TextView>(R.id.item_catalog_section_title).apply {
            isSelected = catalog.isSelected
            text = catalog.title
            if (catalog.level <= 2) {
                typeface = Typeface.DEFAULT_BOLD
            } else {
                typeface = Typeface.DEFAULT
            }
        }
        helper.getView<ImageView>(R.id.item_catalog_section_status_icon).apply {
            visibility = if (catalog.onAir) View.VISIBLE else View.INVISIBLE
            if (catalog.onAir) {
                Glide.with(this@SectionProvider.context).load(R.drawable.ic_living).into(this)
            }
        }
        helper
            .setVisible(R.id.item_catalog_section_status, catalog.onAir)
            .setText(
                R.id.item_catalog_section_index,
                (if (catalog.index < 9) "0" else "") + "${catalog.index + 1}"
            )
            .setGone(R.id.item_catalog_section_index, catalog.level <= 2)
            .setText(R.id.item_catalog_section_type, getTypeText(catalog))
            .setTextColor(R.id.item_catalog_section_type, getTypeColor(catalog))
            .setText(R.id.item_catalog_section_time, getDuration(catalog))
        try {
            convertDownloadLayout(helper, item)
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }
}
