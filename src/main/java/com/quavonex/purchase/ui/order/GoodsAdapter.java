/*
 * Binds each GoodsInfo to one item_order_goods row: the cover is loaded through GlideManager, and
 * the name and price are set, with the price formatted after a yuan sign.
 */
package com.quavonex.purchase.ui.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.R;

public class GoodsAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {

    public GoodsAdapter() {
        super(R.layout.item_order_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {
        // All three views are set on every bind, so a recycled row never shows the previous item's
        // cover, name or price.
        GlideManager.showCourseCover(getContext(), item.getCover(),
                helper.getView(R.id.item_order_list_goods_cover));
        helper.setText(R.id.item_order_list_goods_name, item.getName())
                .setText(R.id.item_order_list_goods_price,
                        StringUtil.numberFormat("￥%s", item.getPrice()));
    }

}
