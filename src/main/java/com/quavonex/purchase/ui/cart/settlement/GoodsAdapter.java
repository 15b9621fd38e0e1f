/*
 * Fills each goods row with a cover image loaded through GlideManager, the name, and the price as
 * plain text. The reduction and discount badges are hidden whenever the item reports that it has
 * none.
 */
package com.quavonex.purchase.ui.cart.settlement;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.R;
import com.quavonex.purchase.ui.cart.GoodsItem;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsItem, BaseViewHolder> {

    public GoodsAdapter(List<GoodsItem> data) {
        super(R.layout.item_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsItem item) {
        GlideManager.showCourseCover(getContext(), item.getCover(), (ImageView) holder.getView(R.id.item_goods_cover));
        holder.setText(R.id.item_goods_name, item.getName())
                .setGone(R.id.item_goods_has_reduction, !item.hasReduction())
                .setGone(R.id.item_goods_has_discount, !item.hasDiscount())
                .setText(R.id.item_goods_price, "" + item.getPrice());
    }
}
