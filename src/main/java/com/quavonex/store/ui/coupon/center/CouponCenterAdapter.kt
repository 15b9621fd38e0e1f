/*
 * Binds each coupon to a row with a claim button, either a flat amount or a discount figure, and
 * rule text that can be toggled. Registering the claim button as a child click view in init lets
 * the activity's item-child listener receive its taps.
 */
package com.quavonex.store.ui.coupon.center

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.store.R
import com.quavonex.store.network.model.CouponItem
import android.widget.TextView

internal class CouponCenterAdapter :
    BaseQuickAdapter<CouponItem, BaseViewHolder>(R.layout.item_store_coupon_center),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.item_coupon_get)
    }

    override fun convert(holder: BaseViewHolder, item: CouponItem) {
        holder.setText(R.id.item_coupon_name, item.name)
            .setText(
                R.id.item_coupon_get,
                if (item.isAlreadyHave) "已领取" else "立即领取"
            )
            .setEnabled(R.id.item_coupon_get, !item.isAlreadyHave)
            .setGone(R.id.item_coupon_has_gotten, !item.isAlreadyHave)
            .setText(R.id.item_coupon_terms, item.terms)
            .setText(R.id.item_coupon_amount, StringUtil.formatPrice("￥%s", item.amount))
            .setText(R.id.item_coupon_validity_period, StringUtil.format("有效期：%s", item.validityPeriod))
            .setVisible(R.id.item_coupon_amount, !item.isDiscount)
            .setVisible(R.id.item_coupon_discount_layout, item.isDiscount)
            .setText(R.id.item_coupon_discount, StringUtil.formatPrice("%s", item.amount))
            .setText(R.id.item_coupon_rule, StringUtil.format(item.rule))
        val showRule = holder.getView<TextView>(R.id.item_coupon_show_rule)
        showRule.setOnClickListener {
            // The toggle's selected state means the rule is hidden, because setGone hides the rule
            // when its flag is true.
            showRule.isSelected = !showRule.isSelected
            holder.setGone(R.id.item_coupon_rule, showRule.isSelected)
        }
    }
}
