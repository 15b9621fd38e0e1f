/*
 * Binds coupons for the claiming list. Each row shows the coupon's name, terms, amount or
 * discount, validity and rule, plus a get button whose label and enabled state follow
 * isAlreadyHave(). Implementing LoadMoreModule gives the adapter the load-more module that the
 * activity uses for paging.
 */
package com.quavonex.purchase.ui.coupon;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.purchase.R;
import com.quavonex.purchase.ui.cart.CouponItem;

import java.util.List;
import java.util.Locale;

public class CouponCenterAdapter extends BaseQuickAdapter<CouponItem, BaseViewHolder> implements LoadMoreModule {

    public CouponCenterAdapter(List<CouponItem> data) {
        super(R.layout.item_coupon_center, data);
        // Taps on the get button are delivered as child clicks.
        addChildClickViewIds(R.id.item_coupon_get);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponItem item) {
        helper.setText(R.id.item_coupon_name, item.getName())
                .setText(R.id.item_coupon_get, item.isAlreadyHave() ? "已领取" : "立即领取")
                .setEnabled(R.id.item_coupon_get, !item.isAlreadyHave())
                .setVisible(R.id.item_coupon_has_gotten, item.isAlreadyHave())
                .setText(R.id.item_coupon_terms, item.getTerms())
                .setText(R.id.item_coupon_amount, StringUtil.formatPrice("%s", item.getAmount()))
                .setText(R.id.item_coupon_validity_period, String.format(Locale.CHINA,
                        "有效期：%s", item.getValidityPeriod()))
                .setVisible(R.id.item_coupon_amount, !item.isDiscount())
                .setVisible(R.id.item_coupon_discount_layout, item.isDiscount())
                .setText(R.id.item_coupon_discount, StringUtil.formatPrice("%s", item.getAmount()))
                .setText(R.id.item_coupon_rule, item.getRule());

        // Tapping flips the view's selected flag, and the rule text is gone whenever the flag is
        // off.
        TextView showRule = helper.getView(R.id.item_coupon_show_rule);
        showRule.setOnClickListener(v -> {
            showRule.setSelected(!showRule.isSelected());
            helper.setGone(R.id.item_coupon_rule, !showRule.isSelected());
        });
    }
}
