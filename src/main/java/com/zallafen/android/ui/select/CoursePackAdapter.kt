/*
 * Binds each SeriesCourse to a course-pack card with cover, title, price and participant count,
 * and adds load-more paging for CourseListFragment.
 */
package com.zallafen.android.ui.select

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.R
import com.zallafen.android.ui.course.model.SeriesCourse

class CoursePackAdapter : BaseQuickAdapter<SeriesCourse, BaseViewHolder>(R.layout.item_course_pack), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SeriesCourse) {
        GlideManager.showCourseCover(context, item.cover, holder.getView(R.id.item_course_cover))
        holder.setText(R.id.item_course_title, StringUtil.format(item.title))
            .setText(R.id.item_course_price, if (item.price <= 0) "免费" else StringUtil.numberFormat(item.price))
            .setGone(R.id.item_course_price_symbol, item.price <= 0)
            .setText(R.id.item_course_participant_count, StringUtil.format("%d人参与", item.participantCount ?: 0))
    }

}
