/*
 * Binds each string item into the textView of an item_community_test row.
 */
package com.quavonex.community.ui.test

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.community.R

/**
 * One text row per string.
 */
class Adapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_community_test) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.textView, item)
    }
}
