/*
 * Lists live courses in item_live_course rows with the title, participant count and subscribe
 * state, each row holding a flowing nested list of its teachers. Clicks on the clickView,
 * subscribe and unsubscribe views are reported as child clicks for the hosting screen to handle.
 */
package com.zallafen.android.ui.person.live

import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.FlowLayoutManager
import com.quavonex.common.util.StringUtil
import com.zallafen.android.R
import com.zallafen.android.network.model.LiveCourseItem
import com.zallafen.android.network.model.TeacherItem
import com.zallafen.android.ui.select.CourseSeriesTeacherAdapter

class Adapter : BaseQuickAdapter<LiveCourseItem, BaseViewHolder>(R.layout.item_live_course) {

    init {
        // Registered in init, so every holder reports clicks on these three views through the
        // adapter's child-click listener.
        addChildClickViewIds(R.id.clickView, R.id.item_subscribe, R.id.item_unsubscribe)
    }

    override fun convert(holder: BaseViewHolder, item: LiveCourseItem) {
        Log.d("ccc", "MyLiveCourseActivity.convert: isSubscribed = ${item.isSubscribed()}")
        // A finished course shows only item_finished. An unfinished one shows item_subscribe when
        // not subscribed and item_unsubscribe when subscribed. A null participant count is shown
        // as 0.
        holder.setText(R.id.item_course_title, StringUtil.format(item.title))
            .setText(R.id.item_course_participant_count, StringUtil.format("%d人参与", item.participantCount ?: 0))
            .setGone(R.id.item_subscribe, item.isFinished() || item.isSubscribed())
            .setGone(R.id.item_unsubscribe, item.isFinished() || !item.isSubscribed())
            .setGone(R.id.item_finished, !item.isFinished())

        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // A new layout manager and teacher adapter are set on each bind, replacing whatever a
        // recycled row held.
        recyclerView.setLayoutManager(FlowLayoutManager(true))
        val adapter = CourseSeriesTeacherAdapter().also { recyclerView.setAdapter(it) }
        val teachers = ArrayList<TeacherItem>()
        // With four or more teachers, show the first three plus a "more" entry
        if (item.teachers!=null) {
            // For example, five teachers give the first three plus a placeholder TeacherItem with
            // id 0, four entries in all; three teachers are shown unchanged.
            if (item.teachers.size >= 4) {
                teachers.addAll(item.teachers.subList(0, 3))
                teachers.add(TeacherItem(0, "更多", "", ""))
            } else {
                teachers.addAll(item.teachers)
            }
        }
        // Also runs when teachers is null, so the nested list is set to empty rather than keeping
        // a recycled row's teachers.
        adapter.setList(teachers)
    }
}
