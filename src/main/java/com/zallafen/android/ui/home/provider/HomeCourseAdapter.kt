/*
 * Binds a course card for the two-column grid in CourseProvider: title, cover image, description
 * and a free tag.
 */
package com.zallafen.android.ui.home.provider

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.R
import com.zallafen.android.ui.home.HomeCourseBean

/**
 * Starts with null data. CourseProvider fills it through setList.
 */
class HomeCourseAdapter : BaseQuickAdapter<HomeCourseBean, BaseViewHolder>(R.layout.item_home_course_layout_type_1, null) {
    override fun convert(holder: BaseViewHolder, item: HomeCourseBean) {
        // The free tag is visible only when isFree is true.
        holder.setText(R.id.item_course_title, item.title).setVisible(R.id.item_course_free_tag, item.isFree)
        GlideManager.showCourseCover(context, item.cover, holder.getView<ImageView>(R.id.item_course_cover))
        holder.setText(R.id.item_course_description, StringUtil.format(item.description))
    }
}
