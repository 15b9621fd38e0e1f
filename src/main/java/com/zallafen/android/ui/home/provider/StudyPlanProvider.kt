/*
 * Renders one study-plan section of the home list: its title, a debounced "all" link to
 * LiveListActivity, and a nested RecyclerView driven by a StudyPlanAdapter over the section's
 * courseList. HomeAdapter picks this provider through itemViewType and inflates layoutId. It calls
 * convert on each bind, which rebuilds the nested list and its listeners. A tap on a course routes
 * by isCoursePackage to a course-pack or course-detail screen.
 */
package com.zallafen.android.ui.home.provider

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.purchase.ui.DefaultItemDecoration
import com.zallafen.android.R
import com.zallafen.android.ui.ActivityJumpUtil
import com.zallafen.android.ui.home.HomeAdapter
import com.zallafen.android.ui.home.HomeSectionBean
import com.zallafen.android.ui.home.live.LiveListActivity

class StudyPlanProvider : BaseItemProvider<HomeSectionBean>() {

    override fun convert(helper: BaseViewHolder, item: HomeSectionBean) {
        helper.setText(R.id.item_home_study_plan_title, item.title)
        // A new listener replaces the old one on each bind, so it captures the current section's
        // title.
        helper.getView<View>(R.id.item_home_study_plan_all).setOnClickListener {
            if (!DebouncingUtils.isValid(it)){
                return@setOnClickListener
            }
            LiveListActivity.start(context, item.title)
        }

        val data = item.courseList
        // A fresh adapter is built on every bind and assigned below, so a recycled view never
        // shows a previous section's courses.
        val studyPlanAdapter = StudyPlanAdapter(data)
        val recyclerView = helper.getView<RecyclerView>(R.id.item_home_study_plan_recycler_view)
        recyclerView.apply {
            // Runs on every bind, so the decoration is added only when the view has none yet.
            if (itemDecorationCount == 0) {
                val decoration = DefaultItemDecoration(Color.parseColor("#F8F9FA"),0, 2)
                addItemDecoration(decoration)
            }
            adapter = studyPlanAdapter
        }
        studyPlanAdapter.setOnItemClickListener { _, _, position ->
            // Debounce on the list itself so rapid taps on different items are ignored too
            if (!DebouncingUtils.isValid(recyclerView)){
                return@setOnItemClickListener
            }
            // Positions come from studyPlanAdapter, which was built from this same courseList, so
            // the index matches the tapped row.
            val bean = item.courseList[position]
            // Course packages open with both id and title, while other courses need only the id.
            if (bean.isCoursePackage) {
                ActivityJumpUtil.jumpToCoursePack(
                    context,
                    bean.id,
                    bean.title
                )
            } else {
                ActivityJumpUtil.jumpToCourseDetail(context, bean.id)
            }
        }
    }

    /**
     * Must match the type HomeAdapter assigns to study-plan sections.
     */
    override val itemViewType: Int get() = HomeAdapter.ITEM_TYPE_STUDY_PLAN

    override val layoutId: Int get() = R.layout.item_home_study_plan
}
