/*
 * Binds each ActivityCourse row's name view to the course name and its selection flag.
 * getViewOrNull skips binding when the row layout has no such view.
 */
package com.zallafen.android.ui.home.activity.detail

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zallafen.android.R
import com.zallafen.android.network.model.ActivityCourse

internal class Adapter : BaseQuickAdapter<ActivityCourse, BaseViewHolder>(R.layout.item_major_activity_course2, null) {

    override fun convert(holder: BaseViewHolder, item: ActivityCourse) {
        holder
            .getViewOrNull<TextView>(R.id.item_name)
            ?.apply {
                text = item.name
                isSelected = item.isSelected
            }

    }
}
