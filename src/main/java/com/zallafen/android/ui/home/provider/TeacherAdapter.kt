/*
 * Binds each HomeCourseBean of a teacher section into a row with the teacher's cover, name,
 * introduction and a chip group of degree tags. When the introduction is not empty, it is rendered
 * again through RichText over the plain text set first.
 */
package com.zallafen.android.ui.home.provider

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.chip.ChipGroup
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.R
import com.zallafen.android.ui.home.HomeCourseBean
import com.zzhoujay.richtext.RichText

class TeacherAdapter(data: MutableList<HomeCourseBean>) : BaseQuickAdapter<HomeCourseBean, BaseViewHolder>(R.layout.item_home_teacher_list,data) {

    override fun convert(holder: BaseViewHolder, item: HomeCourseBean) {
        GlideManager.showCourseCover(context, item.teacherCover, holder.getView<ImageView>(R.id.cover))

        holder.setText(R.id.name, item.teacherName)
            .setText(R.id.description, item.teacherIntroduction)

        val flexBoxLayout: ChipGroup? = holder.getViewOrNull(R.id.degree)
        flexBoxLayout?.let {
            // Clearing the old chips first keeps tags from a recycled holder's previous item from
            // piling up.
            it.removeAllViews()
            // The degree is split on single spaces and empty pieces are dropped, so "A  B" yields
            // "A", "", "B" and then two tags, "A" and "B".
            item.teacherDegree.split(" ").filter { it.isNotEmpty() }.forEach {
                val tvTag = View.inflate(context, R.layout.item_home_teacher_tag, null) as TextView
                tvTag.text = it
                flexBoxLayout.addView(tvTag)
            }
        }

        if (!item.teacherIntroduction.isNullOrEmpty()) {
            // RichText draws the introduction into the same description view and replaces the
            // plain text set above; clickable(false) keeps its links from responding to taps.
            RichText.from(item.teacherIntroduction)
                .clickable(false)
                .into(holder.getView<TextView>(R.id.description))
        }
    }
}
