/*
 * Binds order rows in two layouts. Item type 2 shows a nested goods list, and any other type shows
 * one course with its cover, name and price. Both layouts share the order number, state text and
 * colour, and order price, and each hides its action buttons according to the item's flags. Taps
 * on the registered action buttons reach the host through the adapter's child-click listener.
 * LoadMoreModule adds paging support to the list.
 */
package com.quavonex.purchase.ui.order.list;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.R;
import com.quavonex.purchase.ui.order.GoodsAdapter;
import com.quavonex.purchase.ui.order.OrderItem;

import java.util.List;

public class OrderListAdapter extends BaseMultiItemQuickAdapter<OrderItem, BaseViewHolder> implements LoadMoreModule {
    public OrderListAdapter(List<OrderItem> data) {
        super(data);
        // Type 1 uses the single-course layout and type 2 uses the goods-list layout; convert
        // branches on the same two values.
        this.addItemType(1, R.layout.item_order_list);
        this.addItemType(2, R.layout.item_order_list_2);
        // Only ids registered here raise child-click events, so a new button in either layout must
        // be added here before the host can react to it.
        this.addChildClickViewIds(R.id.item_order_list_detail);
        this.addChildClickViewIds(R.id.item_order_list_cancel_order);
        this.addChildClickViewIds(R.id.item_order_list_pay);
        this.addChildClickViewIds(R.id.item_order_list_delete_order);
        this.addChildClickViewIds(R.id.item_order_list_refund);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderItem item) {
        if(item.getItemType() == 2){
            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            // A fresh GoodsAdapter is attached on every bind, so a recycled holder never keeps the
            // goods of the row it showed before.
            GoodsAdapter goodsAdapter = new GoodsAdapter();
            recyclerView.setAdapter(goodsAdapter);
            // Suppressing layout makes the nested list ignore its own touch and scroll events, so
            // it behaves as static content inside the row.
            recyclerView.suppressLayout(true);
            goodsAdapter.setList(item.getList());

            // Type 2 rows toggle only delete, cancel and pay; they have no refund button or
            // group-buy tag handling.
            holder.setGone(R.id.item_order_list_delete_order,item.hideDelete())
                    .setGone(R.id.item_order_list_cancel_order, item.hideCancel())
                    .setGone(R.id.item_order_list_pay, item.hidePay());
        }else{
            // 设置封面
            ImageView coverView = holder.getView(R.id.item_order_list_course_cover);
            GlideManager.showCourseCover(getContext(), item.getCourseCover(), coverView);

            holder.setGone(R.id.item_order_list_delete_order,item.hideDelete())
                    .setGone(R.id.item_order_list_cancel_order, item.hideCancel())
                    .setGone(R.id.item_order_list_refund, item.hideRefund())
                    .setGone(R.id.item_order_list_pay,item.hidePay())
                    .setGone(R.id.item_order_list_type, !item.isGroupBuy());

            holder.setText(R.id.item_order_list_course_name,item.getCourseName())
                    .setText(R.id.item_order_list_course_price, StringUtil.numberFormat("￥%s",item.getGoodsPrice()));
        }
        // These fields exist in both layouts, so they are bound after the branch for every row.
        holder.setText(R.id.item_order_list_number,StringUtil.format("订单号：%s", item.getNumber()))
                .setText(R.id.item_order_list_state,item.getOrderState())
                .setTextColor(R.id.item_order_list_state, item.getStateTextColor())
                .setText(R.id.item_order_list_order_price,StringUtil.numberFormat("￥%s",item.getOrderPrice()));

    }
}
