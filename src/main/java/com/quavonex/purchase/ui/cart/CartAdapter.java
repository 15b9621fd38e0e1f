/*
 * Renders each cart group as a row that holds a nested list of its goods, hiding the discount info
 * block when the group has no campaign. Taps inside a goods row leave through EventUtils events,
 * not callbacks. The checkbox flips the goods' selected flag and posts a selection-changed event,
 * and the coupon button posts a get-coupon event.
 */
package com.quavonex.purchase.ui.cart;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CartAdapter extends BaseQuickAdapter<CartItem, BaseViewHolder> {
    public CartAdapter(@Nullable List<CartItem> data) {
        super(R.layout.item_shopping_cart, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CartItem item) {
        holder.setGone(R.id.item_shopping_cart_discount_info_layout, !item.hasDiscount());
        // A new inner adapter is built on each bind, and its listener captures this group, so
        // position indexes this group's own goods list.
        Adapter adapter = new Adapter(item.getList());
        ((RecyclerView) holder.getView(R.id.item_shopping_cart_goods)).setAdapter(adapter);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            GoodsItem goods = item.getList().get(position);
            if (view.getId() == R.id.item_shopping_cart_cb) {
                Log.d("ccc", "CartAdapter.convert: selected = " +goods.isSelected());
                goods.setSelected(!goods.isSelected());
                // Redraws every goods row of the group, and the event is posted only after the
                // flag flips, so receivers see the new state.
                adapter.notifyDataSetChanged();
                EventUtils.postEvent(goods, "event_shopping_cart_course_selected_changed");
            }
            if (view.getId() == R.id.item_shopping_cart_get_coupon) {
                Log.d("ccc", "CartAdapter.convert: item_shopping_cart_get_coupon");
                EventUtils.postEvent(goods, "event_get_coupon");
            }
        });
    }

    static class Adapter extends BaseQuickAdapter<GoodsItem, BaseViewHolder> {

        Adapter(@Nullable List<GoodsItem> data) {
            super(R.layout.item_shopping_cart_goods, data);
            // Only views registered here raise the child click listener set in
            // CartAdapter.convert.
            addChildClickViewIds(R.id.item_shopping_cart_cb);
            addChildClickViewIds(R.id.item_shopping_cart_get_coupon);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, GoodsItem item) {
            holder.getView(R.id.item_shopping_cart_cb).setSelected(item.isSelected());
            GlideManager.showCourseCover(getContext(),item.getCover(), (ImageView) holder.getView(R.id.item_shopping_cart_cover));
            // The price is joined onto an empty string so the text is always passed as a String,
            // whatever type getPrice returns.
            holder.setText(R.id.item_shopping_cart_title, item.getName())
                    .setGone(R.id.item_shopping_cart_get_coupon, !item.hasCoupon())
                    .setText(R.id.item_shopping_cart_price, "" + item.getPrice());
        }
    }
}
