/*
 * Binds one teacher record to a list row: cover image, name, one chip per space-separated word of
 * the tag, and the description rendered as rich text with link clicks off. LoadMoreModule gives
 * the list a paging footer.
 */
package com.zallafen.android.ui.home.teacher

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.chip.ChipGroup
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.R
import com.zzhoujay.richtext.RichText

class TeacherAdapter(data: MutableList<TeacherItem>) :
    BaseQuickAdapter<TeacherItem, BaseViewHolder>(R.layout.item_teacher_list, data),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TeacherItem) {
        GlideManager.showCourseCover(context, item.cover, holder.getView<ImageView>(R.id.cover))
        holder.setText(R.id.name, item.name)
        // 学历
        holder.getViewOrNull<ChipGroup>(R.id.degree)?.let {
            // Rows are recycled, so chips left from an earlier bound item are cleared before the
            // new ones are added.
            it.removeAllViews()
            // Empty pieces from repeated spaces are dropped, so "PhD  Lecturer" gives two chips
            // and an empty tag gives none.
            item.degree.split(" ").filter { it.isNotEmpty() }.forEach { str ->
                val view = View.inflate(context, R.layout.item_home_teacher_tag, null) as TextView
                view.text = str
                it.addView(view)
            }
        }
        // 简介
        RichText.from(item.description).clickable(false).into(holder.getView<TextView>(R.id.description))
    }

}
