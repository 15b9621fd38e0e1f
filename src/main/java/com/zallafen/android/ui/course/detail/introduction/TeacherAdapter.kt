/*
 * Binds each TeacherItem to an item_course_teacher row. The avatar is loaded through GlideManager
 * into the row's image view, the name passes through StringUtil.format, and the role line shows
 * the same fixed label for every teacher.
 */
package com.zallafen.android.ui.course.detail.introduction

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.R
import com.zallafen.android.network.model.TeacherItem

class TeacherAdapter : BaseQuickAdapter<TeacherItem, BaseViewHolder>(R.layout.item_course_teacher) {
    override fun convert(holder: BaseViewHolder, item: TeacherItem) {
        GlideManager.showTeacherAvatar(context, item.avatar, holder.getView<ImageView>(R.id.item_course_teacher_avatar))
        holder.setText(R.id.item_course_teacher_name, StringUtil.format(item.name))
            .setText(R.id.item_course_teacher_role, StringUtil.format("主讲老师"))
    }
}
