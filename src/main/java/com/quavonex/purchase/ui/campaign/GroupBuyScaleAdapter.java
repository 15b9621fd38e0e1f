/*
 * Binds each (scale, price) pair to one row: Pair("3", "99") shows "3人团" and "99".
 */
package com.quavonex.purchase.ui.campaign;

import android.util.Pair;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.purchase.R;

import java.util.List;
import java.util.Locale;

public class GroupBuyScaleAdapter extends BaseQuickAdapter<Pair<String, String>, BaseViewHolder> {

    public GroupBuyScaleAdapter(List<Pair<String, String>> list) {
        super(R.layout.item_group_scale_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Pair<String, String> item) {
        // first is the group size and second is the price, matching the order in which
        // showGroupBuy builds the pairs.
        helper.setText(R.id.item_group_scale, String.format(Locale.CHINA, "%s人团", item.first))
                .setText(R.id.item_group_price, String.format(Locale.CHINA, "%s", item.second));
    }
}
