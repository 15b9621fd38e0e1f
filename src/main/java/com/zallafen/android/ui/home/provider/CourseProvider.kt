/*
 * Renders a home course section: a title, an "all" link to the course list, and a nested course
 * list. The section's style decides the nested layout. Style 1 uses HomeCourseAdapter in a
 * two-column grid, and any other value uses HomeCourseSeriesAdapter in a vertical list.
 */
package com.zallafen.android.ui.home.provider

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.quavonex.common.app.App
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.zallafen.android.R
import com.zallafen.android.ui.ActivityJumpUtil
import com.zallafen.android.ui.home.HomeAdapter
import com.zallafen.android.ui.home.HomeSectionBean

class CourseProvider : BaseItemProvider<HomeSectionBean>() {
    override val itemViewType: Int
        get() = HomeAdapter.ITEM_TYPE_COURSE

    override val layoutId: Int
        get() = R.layout.item_home_course_list

    override fun convert(helper: BaseViewHolder, item: HomeSectionBean) {
        helper.setText(R.id.item_home_course_title, item.title)
        helper.getView<View>(R.id.item_home_course_all).setOnClickListener {
            if (!Utils.isValid(it)) {
                return@setOnClickListener
            }
            // The section's ids travel to the course list screen as a Gson JSON string.
            ActivityJumpUtil.jumpToCourseList(context, item.title, Gson().toJson(item.ids))
        }
        // Style and layout manager are picked together, so style 1 always gets the grid adapter
        // with two spans.
        val adapter =
            if (item.style == 1) HomeCourseAdapter() else HomeCourseSeriesAdapter()
        val recyclerView = helper.getView<RecyclerView>(R.id.item_home_course_recycler_view)
        recyclerView.adapter = adapter
        val layoutManager =
                if (item.style == 1) GridLayoutManager(context, 2)
                else LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        adapter.setList(item.courseList)
        adapter.setOnItemClickListener { adapter, view, position ->
            if (!Utils.isValid(recyclerView)) {
                return@setOnItemClickListener
            }
            val bean = item.courseList[position]
            // A user who is not logged in gets a toast and the login screen instead of the course
            // page.
            if (!App.getInstance().isLogin()) {
                ToastUtil.showToast("尚未登录,请先登录")
                ActivityJumpUtil.jumpToLogin(context)
                return@setOnItemClickListener
            }
            if (bean.isCoursePackage) {
                ActivityJumpUtil.jumpToCoursePack(context, bean.id, bean.title)
            } else {
                ActivityJumpUtil.jumpToCourseDetail(context, bean.id)
            }
        }
    }
}
