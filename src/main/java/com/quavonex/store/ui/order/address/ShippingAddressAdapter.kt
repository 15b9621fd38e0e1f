/*
 * Binds each shipping address to one row of the item layout: the name, mobile and address text,
 * plus the default tag. The activity hands it whole lists through setList, and the base adapter
 * calls convert as rows are bound.
 */
package com.quavonex.store.ui.order.address

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.store.R
import com.quavonex.store.network.model.ShippingAddress

internal class ShippingAddressAdapter :
    BaseQuickAdapter<ShippingAddress, BaseViewHolder>(R.layout.item_shipping_address) {

    override fun convert(holder: BaseViewHolder, item: ShippingAddress) {
        holder.setText(
            R.id.item_shipping_address_name,
            StringUtil.format("%s", item.name)
        )
            .setText(
                R.id.item_shipping_address_mobile,
                StringUtil.format("%s", item.mobile)
            )
            .setText(
                R.id.item_shipping_address,
                StringUtil.format("%s", item.address)
            )
            .setVisible(R.id.item_shipping_address_default_tag, item.isDefault)
    }
}
