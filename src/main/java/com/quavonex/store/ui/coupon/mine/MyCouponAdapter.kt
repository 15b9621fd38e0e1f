/*
 * Binds each CouponItem into a coupon row, and isAvailable decides whether the row background and
 * use button are enabled; the fragment passes true only for type 0. A discount coupon shows the
 * discount layout instead of the money amount, and a toggle view shows or hides the rule text. The
 * use button is registered as a child click view, so the fragment's child click listener receives
 * its taps.
 */
package com.quavonex.store.ui.coupon.mine

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.store.R
import com.quavonex.store.network.model.CouponItem

internal class MyCouponAdapter(private val isAvailable: Boolean = true) :
    BaseQuickAdapter<CouponItem, BaseViewHolder>(R.layout.item_store_my_coupon), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.item_coupon_use)
    }

    override fun convert(holder: BaseViewHolder, item: CouponItem) {
        holder.setText(R.id.item_coupon_name, item.name)
            .setText(R.id.item_coupon_terms, item.terms)
            .setText(R.id.item_coupon_amount, StringUtil.formatPrice("￥%s", item.amount))
            .setText(R.id.item_coupon_validity_period, StringUtil.format("有效期：%s", item.validityPeriod))
            .setVisible(R.id.item_coupon_amount, !item.isDiscount)
            .setEnabled(R.id.bg, isAvailable)
            .setEnabled(R.id.item_coupon_use, isAvailable)
            .setText(R.id.item_coupon_use, item.statusStr)
            .setVisible(R.id.item_coupon_discount_layout, item.isDiscount)
            .setText(R.id.item_coupon_discount, StringUtil.formatPrice("%s", item.amount))
            .setText(R.id.item_coupon_rule, StringUtil.format(item.rule))

        // Each tap flips the view's selected state. While it is selected the rule text is gone,
        // and while it is unselected the rule text is shown.
        holder.getView<TextView>(R.id.item_coupon_show_rule).also { textView ->
            textView.setOnClickListener {
                textView.isSelected = !textView.isSelected
                holder.setGone(R.id.item_coupon_rule, textView.isSelected)
            }
        }

    }
}
