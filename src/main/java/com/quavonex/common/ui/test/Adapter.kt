/*
 * Shows a list of strings, one text row each, using the item_test_2 layout.
 */
package com.quavonex.common.ui.test

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.R

/**
 * One text row per string.
 */
class Adapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_test_2) {
    /**
     * Puts the string in the row's item view as it is.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.item, item)
    }
}
