/*
 * Binds one CouponItem per row of a coupon list. Each row gets the name, terms, amount or
 * discount, validity and rule text, with its enabled state taken from isEnable(). Taps on the use
 * button are passed to the host as child clicks, and each row has a rule section that a tap shows
 * or hides.
 */
package com.quavonex.purchase.ui.coupon;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.purchase.R;
import com.quavonex.purchase.ui.cart.CouponItem;

import java.util.List;
import java.util.Locale;

public class CouponAdapter extends BaseQuickAdapter<CouponItem, BaseViewHolder> {

    public CouponAdapter(List<CouponItem> data) {
        super(R.layout.item_my_coupon, data);
        // Registers the use button so its taps reach the host's item-child click listener instead
        // of the row's item click.
        addChildClickViewIds(R.id.item_coupon_use);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponItem item) {
        // Discount coupons hide the amount and show the discount layout instead, but both fields
        // get the same getAmount() value, with its decimals kept.
        helper.setText(R.id.item_coupon_name, item.getName())
                .setText(R.id.item_coupon_terms, item.getTerms())
                .setText(R.id.item_coupon_amount, StringUtil.formatPrice("%s", item.getAmount()))
                .setText(R.id.item_coupon_validity_period, String.format(Locale.CHINA,
                        "有效期：%s", item.getValidityPeriod()))
                .setVisible(R.id.item_coupon_amount, !item.isDiscount())
                .setEnabled(R.id.bg, item.isEnable())
                .setEnabled(R.id.item_coupon_use, item.isEnable())
                .setVisible(R.id.item_coupon_discount_layout, item.isDiscount())
                .setText(R.id.item_coupon_discount, StringUtil.formatPrice("%s", item.getAmount()))
                .setText(R.id.item_coupon_rule, item.getRule());

        // The toggle state is kept in the view's selected flag: the first tap selects it and shows
        // the rule, and the next tap hides the rule again.
        TextView showRule = helper.getView(R.id.item_coupon_show_rule);
        showRule.setOnClickListener(v -> {
            showRule.setSelected(!showRule.isSelected());
            helper.setGone(R.id.item_coupon_rule, !showRule.isSelected());
        });
    }
}
