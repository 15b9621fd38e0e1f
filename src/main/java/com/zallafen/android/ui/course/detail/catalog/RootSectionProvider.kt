/*
 * Binds a CourseCatalog node of the root-section view type into its row layout, as one of the node
 * adapter's item providers. convert casts the node and marks the title as selected. It shows the
 * live icon only for items on air. It fills title, type label, colour and duration through
 * BaseSectionProvider helpers, then lays out the download area.
 */
package com.zallafen.android.ui.course.detail.catalog

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zallafen.android.R

class RootSectionProvider : BaseSectionProvider() {

    override val itemViewType: Int get() {
        return CourseCatalog.TYPE_ROOT_SECTION
    }

    override val layoutId: Int get() {
        return R.layout.item_catalog_root_section
    }

    init {
        // Registering the download layout lets the adapter report taps on it as child clicks.
        addChildClickViewIds(R.id.item_catalog_section_download_layout)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val catalog = item as CourseCatalog
        helper.getView<View>(R.id.item_catalog_section_title)
            .isSelected = catalog.isSelected
        helper.getView<ImageView>(R.id.item_catalog_section_status_icon).apply {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift.
            visibility = if (catalog.onAir) View.VISIBLE else View.INVISIBLE
            if (catalog.onAir) {
                Glide.with(this@RootSectionProvider.context).load(R.drawable.ic_living).into(this)
            }
        }
        helper
            .setVisible(R.id.item_catalog_section_status, catalog.onAir)
            .setText(R.id.item_catalog_section_title, catalog.title)
            .setText(R.id.item_catalog_section_type, getTypeText(catalog))
            .setTextColor(R.id.item_catalog_section_type, getTypeColor(catalog))
            .setText(R.id.item_catalog_section_time, getDuration(catalog))
        // A failure in the download area is printed and swallowed, so the rest of the row stays
        // bound and the adapter sees no exception.
        try {
            convertDownloadLayout(helper, item)
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }
}
