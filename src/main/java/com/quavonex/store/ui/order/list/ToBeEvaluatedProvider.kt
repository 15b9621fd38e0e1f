/*
 * Binds one row for an order that is waiting for a review: order number, price, a group tag for
 * group-buy orders, status text and color, a delete button and the nested goods list.
 */
package com.quavonex.store.ui.order.list

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.store.R
import com.quavonex.store.network.model.OrderItem
import com.quavonex.store.network.model.OrderType

internal class ToBeEvaluatedProvider : BaseItemProvider<OrderItem>() {
    override val itemViewType: Int get() {
        return OrderType.TYPE_TO_BE_EVALUATED.ordinal
    }

    override val layoutId: Int get() {
        return R.layout.item_order_list_to_be_evaluated
    }

    override fun convert(helper: BaseViewHolder, item: OrderItem) {
        // The delete button is hidden only when isRefund equals 1; null or 2 keeps it visible. The
        // color passed to getRefundStateColor is the same orange hex used by the finished and
        // waiting-for-delivery rows.
        helper.setText(R.id.item_order_list_order_number, StringUtil.format("订单号：%s", item.orderNo))
            .setText(R.id.item_order_list_order_price, StringUtil.formatPrice("%s", item.price))
            .setGone(R.id.item_order_list_order_group_tag, !item.isGroupBuy)
            .setGone(R.id.item_order_list_delete_order, item.isRefund != null && item.isRefund == 1)
            .setTextColor(R.id.item_order_list_order_state, item.getRefundStateColor("#FF4620"))
            .setText(R.id.item_order_list_order_state, StringUtil.format(item.getRefundState("待评价")))
        // A fresh goods adapter is made per bind, so recycled rows share no goods data.
        val adapter = OrderGoodsAdapter()
        val view = helper.getView<RecyclerView>(R.id.item_order_list_order_goods)
        view.adapter = adapter
        view.suppressLayout(true)
        adapter.setList(item.goodsList)
    }
}
