/*
 * Binds each HomeCourseBean into a course card showing its title, participant count, current
 * price, an optional struck-through original price, a flow-laid row of teachers, and a click area
 * that opens either a course pack or a course detail screen. Whether the item has a group buy
 * decides both whether the group price view is shown and how the price text is padded and styled.
 * Each bind builds a new layout manager and teacher adapter for the nested list, so nothing from a
 * recycled holder's previous item carries over.
 */
package com.zallafen.android.ui.home.provider

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.FlowLayoutManager
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.Utils
import com.zallafen.android.R
import com.zallafen.android.network.model.TeacherItem
import com.zallafen.android.ui.ActivityJumpUtil
import com.zallafen.android.ui.home.HomeCourseBean
import com.zallafen.android.ui.select.CourseSeriesTeacherAdapter

class HomeCourseSeriesAdapter : BaseQuickAdapter<HomeCourseBean, BaseViewHolder>(R.layout.item_home_course_layout_type_2) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: HomeCourseBean) {
        holder.setText(R.id.item_course_title, StringUtil.format(item.title))
            .setText(R.id.item_course_participant_count, StringUtil.format("%d人参与", item.participantCount))
            .setGone(R.id.item_group_price, !item.hasGroupBuy())

        val price = holder.getViewOrNull<TextView>(R.id.item_course_price)
        price?.let {
            it.text = item.currentPrice
            // With a group buy the price gets padding and a background drawable; otherwise both
            // are reset to none so a recycled holder does not keep the group style.
            if (item.hasGroupBuy()) {
                it.setPadding(
                    SizeUtils.dp2px(2f),
                    SizeUtils.dp2px(1f),
                    SizeUtils.dp2px(6f),
                    SizeUtils.dp2px(2f)
                )
                it.setBackgroundResource(R.drawable.group_price_bg_right)
            } else {
                it.setPadding(0, 0, 0, 0)
                it.background = null
            }
        }
        val originPriceTv = holder.getViewOrNull<TextView>(R.id.item_course_origin_price) //原价
        originPriceTv?.let {
            // The original price is shown only when it is above zero; zero or a negative value
            // hides the view.
            if (item.originPrice() > 0) {
                it.visibility = View.VISIBLE
                it.text = StringUtil.numberFormat("￥%s",item.originPrice())
                val paint = it.paint //中间画一条线
                // Assigning flags replaces every paint flag with strike-through alone, which turns
                // anti-aliasing off, so the next line turns it back on.
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                paint.isAntiAlias = true
            } else {
                it.visibility = View.GONE
            }
        }

        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = FlowLayoutManager(true)
        val teacherAdapter = CourseSeriesTeacherAdapter()
        recyclerView.adapter = teacherAdapter
        val list = mutableListOf<TeacherItem>()
        item.teachers?.let {
            // Four or more teachers are cut to the first three plus a placeholder TeacherItem with
            // id 0 labelled "更多", so 5 teachers give 4 entries; 3 or fewer are shown as they are,
            // and null teachers give an empty list.
            if (it.size >= 4) {
                list.addAll(it.subList(0, 3))
                list.add(TeacherItem(0, "更多", "", ""))
            } else {
                list.addAll(it)
            }
        }
        teacherAdapter.setList(list)

        holder.getView<View>(R.id.clickView).setOnClickListener {
            // The click is dropped when Utils.isValid returns false for the clicked view.
            if(!Utils.isValid(it)){
                return@setOnClickListener
            }

            if (item.isCoursePackage()) {
                ActivityJumpUtil.jumpToCoursePack(context, item.id, item.title)
            } else {
                ActivityJumpUtil.jumpToCourseDetail(context, item.id)
            }
        }
    }
}
