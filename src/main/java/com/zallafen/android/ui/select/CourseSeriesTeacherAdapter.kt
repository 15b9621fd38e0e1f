/*
 * Binds each TeacherItem to a name and an avatar in the nested teacher list of
 * CourseSeriesAdapter.
 */
package com.zallafen.android.ui.select

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.R
import com.zallafen.android.network.model.TeacherItem

class CourseSeriesTeacherAdapter :
    BaseQuickAdapter<TeacherItem, BaseViewHolder>(R.layout.item_series_course_teacher) {
    override fun convert(holder: BaseViewHolder, item: TeacherItem) {
        holder.setText(R.id.item_course_teacher_name, StringUtil.format(item.name))
        // The extra entry added by CourseSeriesAdapter is recognised only by this name, so it gets
        // the fixed "more" avatar instead of a loaded image.
        if (item.name == "更多") {
            holder.setImageResource(R.id.item_course_teacher_avatar, R.drawable.ic_teacher_avatar_more)
        } else {
            GlideManager.showTeacherAvatar(context, item.avatar, holder.getView(R.id.item_course_teacher_avatar))
        }

    }
}
