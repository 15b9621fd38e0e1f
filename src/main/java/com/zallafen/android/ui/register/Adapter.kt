/*
 * Binds each YearItem to a single text view, showing its name and copying its selection flag onto
 * the view's selected state.
 */
package com.zallafen.android.ui.register

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zallafen.android.R

internal class Adapter : BaseQuickAdapter<YearItem, BaseViewHolder>(R.layout.item_exam_category) {
    override fun convert(holder: BaseViewHolder, item: YearItem) {
        val tvName = holder.getView<TextView>(R.id.name)
        tvName.isSelected = item.isSelected
        tvName.text = item.name
    }
}
