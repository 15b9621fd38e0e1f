/*
 * Binds one course row of the home activity section: cover, title, follow count and a live
 * countdown to activityEndTime. The remaining time is worked out once per bind. CountdownView then
 * ticks it down, refreshing the day label when the whole-day count changes. When it reaches the
 * end, event_update_home is posted.
 */
package com.zallafen.android.ui.home.provider

import android.util.Log
import android.view.View
import android.widget.ImageView
import cn.iwgang.countdownview.CountdownView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.Utils
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.R
import com.zallafen.android.ui.ActivityJumpUtil
import com.zallafen.android.ui.home.HomeCourseBean

class Adapter(data: MutableList<HomeCourseBean>) :
    BaseQuickAdapter<HomeCourseBean, BaseViewHolder>(R.layout.item_home_activity_list, data) {
    override fun convert(holder: BaseViewHolder, item: HomeCourseBean) {
        // The registration button uses the same routing as the row click in ActivityProvider: a
        // course pack or a course detail.
        holder.getView<View>(R.id.item_activity_registration).setOnClickListener {
            if (!Utils.isValid(it)) {
                return@setOnClickListener
            }
            if (item.isCoursePackage) {
                ActivityJumpUtil.jumpToCoursePack(context, item.id, item.title)
            } else {
                ActivityJumpUtil.jumpToCourseDetail(context, item.id)
            }
        }
        GlideManager.showCourseCover(
            context,
            item.cover,
            holder.getView<ImageView>(R.id.item_activity_cover)
        )
        holder.setText(R.id.item_activity_title, item.title).setText(
            R.id.item_activity_follow_count, "%s人关注".format(
                item.followCount
            )
        )
        val countDownView = holder.getView<CountdownView>(R.id.item_activity_count_down_view)
        // Milliseconds from now until activityEndTime. The value is negative once the end time has
        // passed.
        val intervalTime = TimeUtils.string2Millis(item.activityEndTime) - System.currentTimeMillis()
        countDownView.start(intervalTime)
        // Whole days by truncating Long division. For example, 129,600,000 ms (1.5 days) gives 1,
        // and -3,600,000 ms gives 0.
        var day = (intervalTime / (60 * 60 * 24 * 1000)).toInt()
        holder.setText(R.id.item_activity_count_down_day, StringUtil.format("%d天", day))
        Log.d("ccc", "convert: day = $day")
        // Fires every 1000 ms, but it rewrites the label only when CountdownView's day field
        // differs from the cached day.
        countDownView.setOnCountdownIntervalListener(1000) { countdownView, _ ->
            if (day != countdownView.day) {
                day = countdownView.day
                holder.setText(R.id.item_activity_count_down_day, StringUtil.format("%d天", day))
            }
        }
        countDownView.setOnCountdownEndListener {
            EventUtils.postEvent("event_update_home")
        }
    }
}
