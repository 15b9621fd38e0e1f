/*
 * Lists the courses nested inside a MajorActivityAdapter row, binding each ActivityCourse's name
 * and description. A fresh instance is built for each parent row bind.
 */
package com.zallafen.android.ui.home.activity.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zallafen.android.R
import com.zallafen.android.network.model.ActivityCourse

internal class MajorActivityCourseAdapter : BaseQuickAdapter<ActivityCourse, BaseViewHolder>(R.layout.item_major_activity_course) {

    override fun convert(holder: BaseViewHolder, item: ActivityCourse) {
        holder.setText(R.id.item_name, item.name)
            .setText(R.id.item_desc, item.desc)
    }
}
