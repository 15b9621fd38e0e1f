/*
 * Binds each GroupCourse into an item_group_courses row: a cover image through GlideManager, the
 * title, the current price, a participant count, a struck-through original price and a selected
 * state on the collected marker, whose taps go to the adapter's child-click listener.
 */
package com.zallafen.android.ui.course.all

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.R
import com.zallafen.android.ui.course.model.GroupCourse

internal class Adapter : BaseQuickAdapter<GroupCourse, BaseViewHolder>(R.layout.item_group_courses) {

    init {
        addChildClickViewIds(R.id.item_course_collected_state)
    }

    override fun convert(holder: BaseViewHolder, item: GroupCourse) {
        GlideManager.showCourseCover(context, item.cover, holder.getView(R.id.item_course_cover))
        holder.setText(R.id.item_course_title, StringUtil.format(item.title))
            .setText(R.id.item_course_price, StringUtil.numberFormat("￥%s", item.currentPrice))
            .setText(R.id.item_course_participant_count, StringUtil.format("%d人参与", item.participantCount ?: 0))
        holder.getViewOrNull<TextView>(R.id.item_course_origin_price)?.let {
            // Only a positive original price is shown; zero or below hides the view with GONE so
            // it takes no space.
            if (item.originPrice > 0) {
                it.text = StringUtil.numberFormat("￥%s", item.originPrice)
                it.visibility = View.VISIBLE
                // Assigning flags replaces every earlier paint flag, including anti-aliasing,
                // which is why anti-aliasing is switched back on right after.
                it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                it.paint.isAntiAlias = true //抗锯齿
            } else {
                it.visibility = View.GONE
            }
        }
        // A null collected value counts as not collected.
        holder.getViewOrNull<View>(R.id.item_course_collected_state)?.isSelected = item.collected == true
    }
}
