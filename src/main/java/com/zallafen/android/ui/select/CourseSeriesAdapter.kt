/*
 * Binds each SeriesCourse to a series card with title, participant count, current and original
 * price, a nested flow list of teachers, and a click target that opens the pack or detail screen.
 * Every styling branch sets both of its cases, because recycled holders would otherwise keep the
 * previous item's padding, background or visibility.
 */
package com.zallafen.android.ui.select

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.FlowLayoutManager
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.Utils
import com.zallafen.android.R
import com.zallafen.android.network.model.TeacherItem
import com.zallafen.android.ui.ActivityJumpUtil
import com.zallafen.android.ui.course.model.SeriesCourse

class CourseSeriesAdapter :
    BaseQuickAdapter<SeriesCourse, BaseViewHolder>(R.layout.item_course_series), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SeriesCourse) {
        holder.setText(R.id.item_course_title, StringUtil.format(item.title))
            .setText(
                R.id.item_course_participant_count,
                StringUtil.format("%d人参与", item.participantCount ?: 0)
            )
            .setGone(R.id.item_group_price, !item.hasGroupBuy)
        // With a group buy, the price gets padding and a right-hand background so it sits beside
        // the group price view; without one, both are cleared.
        holder.getViewOrNull<TextView>(R.id.item_course_price)?.apply {
            text = item.getCurrentPrice()
            if (item.hasGroupBuy) {
                setPadding(
                    SizeUtils.dp2px(2f),
                    SizeUtils.dp2px(1f),
                    SizeUtils.dp2px(6f),
                    SizeUtils.dp2px(2f)
                )
                setBackgroundResource(R.drawable.group_price_bg_right)
            } else {
                setPadding(0, 0, 0, 0)
                background = null
            }
        }
        holder.getViewOrNull<TextView>(R.id.item_course_origin_price)
            ?.apply {
                if (item.originPrice > 0) {
                    visibility = View.VISIBLE
                    text = StringUtil.numberFormat("￥%s", item.originPrice)
                    paint?.run {
                        // Assigning flags replaces every paint flag, so anti-aliasing is switched
                        // back on right after.
                        flags = Paint.STRIKE_THRU_TEXT_FLAG
                        isAntiAlias = true
                    }
                } else {
                    visibility = View.GONE
                }
            }
        val rv = holder.getView<RecyclerView>(R.id.recyclerView)
        // A new layout manager and adapter are attached on each bind, so the nested list never
        // shows a previous item's teachers.
        rv.layoutManager = FlowLayoutManager(true)
        val adapter = CourseSeriesTeacherAdapter()
        rv.adapter = adapter
        val items = java.util.ArrayList<TeacherItem>()
        // With four or more teachers, show the first three plus a "more" entry
        item.teachers?.apply {
            if (size >= 4) {
                items.addAll(subList(0, 3))
                items.add(TeacherItem(0, "更多", "", ""))
            } else {
                items.addAll(this)
            }
        }
        adapter.setList(items)
        // Clicks go through clickView rather than the adapter's item listener, and they are
        // dropped when Utils.isValid rejects the view.
        holder.getView<View>(R.id.clickView).setOnClickListener {
            if (!Utils.isValid(it)) {
                return@setOnClickListener
            }
            if (item.isCoursePack()) {
                ActivityJumpUtil.jumpToCoursePack(context, item.id, item.title)
            } else {
                ActivityJumpUtil.jumpToCourseDetail(context, item.id)
            }
        }
    }
}
