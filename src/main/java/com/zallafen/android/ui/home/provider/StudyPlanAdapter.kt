/*
 * Binds each HomeCourseBean of a home study-plan row into item_home_study_plan_list. It loads the
 * teacher avatar through GlideManager, then fills the text fields, a free-tag visibility flag and
 * an appointment-count label.
 */
package com.zallafen.android.ui.home.provider

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.R
import com.zallafen.android.ui.home.HomeCourseBean

/**
 * 学习计划适配器
 */
class StudyPlanAdapter(data: MutableList<HomeCourseBean>) :
    BaseQuickAdapter<HomeCourseBean, BaseViewHolder>(R.layout.item_home_study_plan_list, data) {

    override fun convert(holder: BaseViewHolder, item: HomeCourseBean) {
        GlideManager.showAvatar(context, item.studyPlanTeacherAvatar ,holder.getView(R.id.avatar))
        // The setters chain on the holder. appointmentCount goes through %s, so its string form
        // leads the label whatever its type, e.g. 12 gives "12人已预约".
        holder.setText(R.id.time, item.studyPlanTime)
            .setText(R.id.course_tag, item.tag)
            .setText(R.id.name,item.studyPlanTeacherName)
            .setText(R.id.title,item.title)
            .setVisible(R.id.free_tag,item.isStudyPlanFree)
            .setText(R.id.appointment_count,String.format("%s人已预约",item.appointmentCount))
    }

}
