/*
 * Binds activity rows. Each row opens either a course pack or a course detail screen, and shows
 * the cover, title and follower count with a countdown to the activity's end time. When a
 * countdown finishes, the adapter posts event_update_activity_list, which ActivityAreaActivity
 * subscribes to so that it reloads. LoadMoreModule supplies the paging footer that the activity
 * drives.
 */
package com.zallafen.android.ui.home.activity

import android.util.Log
import android.view.View

import cn.iwgang.countdownview.CountdownView

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.R
import com.zallafen.android.ui.ActivityJumpUtil

class ActivityAdapter(data: MutableList<ActivityItem>) :
    BaseQuickAdapter<ActivityItem, BaseViewHolder>(R.layout.item_activity_list, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ActivityItem) {
        holder.getView<View>(R.id.item_activity_registration).setOnClickListener {
            if (item.isCoursePackage) {
                ActivityJumpUtil.jumpToCoursePack(context, item.id, item.title)
            } else {
                ActivityJumpUtil.jumpToCourseDetail(context, item.id)
            }
        }
        GlideManager.showCourseCover(context, item.cover, holder.getView(R.id.item_activity_cover))
        holder.setText(R.id.item_activity_title, item.title)
            .setText(R.id.item_activity_follow_count, String.format("%s人关注", item.followCount))
        val view = holder.getView<CountdownView>(R.id.item_activity_count_down_view)
        // Remaining time in milliseconds; an end time 2.5 days ahead gives about 216,000,000.
        val l: Long =
            TimeUtils.string2Millis(item.endTime) - System.currentTimeMillis()
        // An end time now or in the past hides the label, the day text and the countdown view
        // together.
        if (l <= 0) {
            holder.setGone(R.id.count_down, true)
                .setGone(R.id.item_activity_count_down_day, true)
                .setGone(R.id.item_activity_count_down_view, true)
        } else {
            holder.setGone(R.id.count_down, false)
                .setGone(R.id.item_activity_count_down_day, false)
                .setGone(R.id.item_activity_count_down_view, false)
            view.start(l)
            // Whole days come from integer division, for example 216,000,000 / 86,400,000 = 2.
            var day = (l / (1000 * 60 * 60 * 24)).toInt()
            holder.setText(R.id.item_activity_count_down_day, StringUtil.format("%d天", day))
            Log.d("ccc", "convert: day = $day")
            // Checks every second and rewrites the day text only when the view's day count
            // changes.
            view.setOnCountdownIntervalListener(1000) { cv, _ ->
                if (day != cv.day) {
                    day = cv.day
                    holder.setText(R.id.item_activity_count_down_day, StringUtil.format("%d天", day))
                }
            }
        }
        // Set in both branches of the time check.
        view.setOnCountdownEndListener { EventUtils.postEvent("event_update_activity_list") }
    }
}
