/*
 * Fills each coupon row with its name, terms, amount or discount figure, validity period and rule
 * text, plus a checkbox whose selected state mirrors the item's own flag. The type passed at
 * construction decides whether that checkbox is shown at all. Each row's show-rule toggle expands
 * or collapses the rule text by itself.
 */
package com.quavonex.purchase.ui.cart.settlement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.purchase.R;
import com.quavonex.purchase.ui.cart.CouponItem;

import java.util.List;
import java.util.Locale;

public class CouponAdapter extends BaseQuickAdapter<CouponItem, BaseViewHolder> {

    /**
     * Only type 0 shows the checkbox; any other type value hides it.
     */
    private static int COUPON_IS_AVAILABLE = 0;

    private int type; // type = 0:可用优惠券   type = 1:不可用

    public CouponAdapter(List<CouponItem> data, int type) {
        super(R.layout.item_coupon, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponItem item) {
        // The checkbox state is read from the item on every bind, so selection changes take effect
        // by updating the item and notifying the adapter.
        ImageView imageView = (ImageView)helper.getView(R.id.item_coupon_cb);
        imageView.setSelected(item.isSelected());
        // The same amount feeds both the fixed-amount text and the discount text; isDiscount picks
        // which one is visible, and fractional parts are kept, so 8.5 shows as "8.5".
        helper.setText(R.id.item_coupon_name, item.getName())
                .setText(R.id.item_coupon_terms, item.getTerms())
                .setText(R.id.item_coupon_amount, StringUtil.formatPrice("%s", item.getAmount()))
                .setText(R.id.item_coupon_validity_period, String.format(Locale.CHINA, "有效期：%s", item.getValidityPeriod()))
                .setVisible(R.id.item_coupon_amount, !item.isDiscount())
                .setVisible(R.id.item_coupon_discount_layout, item.isDiscount())
                .setText(R.id.item_coupon_discount, StringUtil.formatPrice("%s", item.getAmount()))
                .setText(R.id.item_coupon_rule, item.getRule())
                .setVisible(R.id.item_coupon_cb, type == COUPON_IS_AVAILABLE);
        // The listener is set again on every bind. The expanded state is kept only in the view's
        // selected flag, not in the item.
        TextView showRule = (TextView)helper.getView(R.id.item_coupon_show_rule);
        showRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped first, so the rule is shown while the toggle is selected and
                // hidden otherwise.
                showRule.setSelected(!showRule.isSelected());
                helper.setGone(R.id.item_coupon_rule, !showRule.isSelected());
            }
        });
    }
}
