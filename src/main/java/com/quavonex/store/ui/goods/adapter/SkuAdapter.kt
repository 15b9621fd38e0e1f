/*
 * Shows SKU items as a sectioned list. Header rows from item_sku_header show only the name. Option
 * rows from item_sku copy the item's name, selected and enabled flags onto a single TextView, so
 * its view state follows the model.
 */
package com.quavonex.store.ui.goods.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.store.R
import com.quavonex.store.network.model.SkuItem

class SkuAdapter : BaseSectionQuickAdapter<SkuItem, BaseViewHolder>(
    R.layout.item_sku_header,
    R.layout.item_sku
) {
    override fun convert(holder: BaseViewHolder, item: SkuItem) {
        holder.getView<TextView>(R.id.item_name).run {
            text = item.name
            isSelected = item.isSelected
            isEnabled = item.isEnabled
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: SkuItem) {
        helper.setText(R.id.item_name, item.name)
    }
}
