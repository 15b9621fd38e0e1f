/*
 * Renders the teacher section of the home list: a section title, an "all" view that opens the
 * teacher list, and a nested RecyclerView that shows the section's courseList through
 * TeacherAdapter. Each bind makes a new adapter over that list. An item click opens teacher detail
 * for the clicked entry's teacherId.
 */
package com.zallafen.android.ui.home.provider

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.Utils
import com.zallafen.android.R
import com.zallafen.android.ui.ActivityJumpUtil
import com.zallafen.android.ui.home.HomeAdapter
import com.zallafen.android.ui.home.HomeSectionBean

class TeacherProvider : BaseItemProvider<HomeSectionBean>() {
    /**
     * This must match the type HomeAdapter gives teacher sections, or this provider is never
     * picked for them.
     */
    override val itemViewType: Int get() = HomeAdapter.ITEM_TYPE_TEACHER
    override val layoutId: Int get() = R.layout.item_home_teacher

    override fun convert(helper: BaseViewHolder, item: HomeSectionBean) {
        helper.setText(R.id.item_home_teacher_title, item.title)
        helper.getView<View>(R.id.item_home_teacher_all).setOnClickListener {
            if(!Utils.isValid(it)){
                return@setOnClickListener
            }

            ActivityJumpUtil.jumpToTeacherList(context)
        }

        val adapter = TeacherAdapter(item.courseList)
        val view = helper.getView<RecyclerView>(R.id.item_home_teacher_recycler_view)
        // Unlike the news section, no item decoration is added, so rows get no extra spacing.
        view.adapter = adapter

        // Debounces on the list itself, not on the clicked item view
        adapter.setOnItemClickListener { _, _, position ->
            if(!Utils.isValid(view)){
                return@setOnItemClickListener
            }

            // The position indexes item.courseList, the same list the adapter was built on, so it
            // always names the tapped row.
            ActivityJumpUtil.jumpToTeacherDetail(context, item.courseList[position].teacherId)
        }
    }
}
