/*
 * Binds coupon items to quick-adapter rows. Each row shows either a fixed amount or a discount
 * layout, and its rule text can be expanded.
 */
package com.quavonex.store.ui.coupon

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.store.R
import com.quavonex.store.network.model.CouponItem

class CouponAdapter(private val isAvailable: Boolean = true) : BaseQuickAdapter<CouponItem, BaseViewHolder>(R.layout.item_coupon) {

    override fun convert(holder: BaseViewHolder, item: CouponItem) {
        // The checkbox selection mirrors the item's isSelected flag each time the row is bound.
        holder.getView<ImageView>(R.id.item_coupon_cb).setSelected(item.isSelected)
        holder.setText(R.id.item_coupon_name, StringUtil.format(item.name))
            .setText(R.id.item_coupon_terms, item.terms)
            .setText(R.id.item_coupon_amount, StringUtil.formatPrice("￥%s", item.amount))
            .setText(R.id.item_coupon_validity_period, StringUtil.format("有效期：%s", item.validityPeriod))
            .setText(R.id.item_coupon_discount, StringUtil.formatPrice("%s", item.amount))
            .setText(R.id.item_coupon_rule, StringUtil.format(item.rule))
            .setVisible(R.id.item_coupon_amount, !item.isDiscount)
            .setVisible(R.id.item_coupon_discount_layout, item.isDiscount)
            .setVisible(R.id.item_coupon_cb, isAvailable)

        val showRule = holder.getView<TextView>(R.id.item_coupon_show_rule)
        // Each tap flips the toggle's selected state and shows or hides the rule. The state is
        // held on the view itself, not on the item.
        showRule.setOnClickListener {
            showRule.setSelected(!showRule.isSelected())
            holder.setGone(R.id.item_coupon_rule, !showRule.isSelected())
        }
    }
}
