/*
 * Renders the home activity section: a scrolling title, a header that opens the activity list, and
 * a nested horizontal list of courses. Each bind builds a new Adapter over the section's
 * courseList, and the item click reads that same list by position. Taps open either a course pack
 * or a course detail, depending on isCoursePackage.
 */
package com.zallafen.android.ui.home.provider

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haohaohu.autoscrolltextview.IMarqueeListener
import com.haohaohu.autoscrolltextview.MarqueeTextView
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.Utils
import com.quavonex.purchase.ui.DefaultItemDecoration
import com.zallafen.android.R
import com.zallafen.android.ui.ActivityJumpUtil
import com.zallafen.android.ui.home.HomeAdapter
import com.zallafen.android.ui.home.HomeSectionBean

class ActivityProvider : BaseItemProvider<HomeSectionBean>() {
    override val itemViewType: Int
        get() = HomeAdapter.ITEM_TYPE_ACTIVITY

    override val layoutId: Int
        get() = R.layout.item_home_activity

    override fun convert(helper: BaseViewHolder, item: HomeSectionBean) {
        helper.setText(R.id.item_home_activity_title, item.title)
        val marqueeTextView = helper.getView<MarqueeTextView>(R.id.item_home_activity_title)
        // Once started, the title is restarted through postStartScroll(2000) each time a scroll
        // finishes, so it keeps looping.
        marqueeTextView.setSpeed(20)
        marqueeTextView.startScroll()
        marqueeTextView.setMarqueeListener(object : IMarqueeListener {
            override fun onStart() {
            }

            override fun onFinish() {
                marqueeTextView.postStartScroll(2000)
            }

        })
        val list = item.courseList
        val adapter = Adapter(list)
        // The header posts event_update_home before it opens the activity list.
        helper.getView<View>(R.id.title_layout).setOnClickListener {
            if (!Utils.isValid(it)) {
                return@setOnClickListener
            }
            EventUtils.postEvent("event_update_home")
            ActivityJumpUtil.jumpToActivityList(context)
        }
        val recyclerView = helper.getView<RecyclerView>(R.id.item_home_activity_recycler_view)
        recyclerView.adapter = adapter
        val color = Color.parseColor("#F8F9FA")
        // The decoration is added only on the first bind, so recycled views do not stack
        // them.
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(
                DefaultItemDecoration(
                        color,
                        0,
                        2,
                        IntArray(0)
                )
        )
        adapter.setOnItemClickListener { adapter, view, position ->
            if (!Utils.isValid(recyclerView)) {
                return@setOnItemClickListener
            }
            // The position indexes item.courseList, the same list the adapter was built with.
            val bean = item.courseList[position]
            if (bean.isCoursePackage) {
                ActivityJumpUtil.jumpToCoursePack(context, bean.id, bean.title)
            } else {
                ActivityJumpUtil.jumpToCourseDetail(context, bean.id)
            }
        }
    }
}
