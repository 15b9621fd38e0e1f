/*
 * Binds each tag string from the adapter's data list into the content text view of one
 * item_teacher_tag row.
 */
package com.zallafen.android.ui.course.detail.introduction

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zallafen.android.R

/**
 * 老师的标签。
 */
class TeacherTagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_teacher_tag) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.content, item)
    }
}
