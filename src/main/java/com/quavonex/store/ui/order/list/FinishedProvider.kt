/*
 * Binds one finished-order row with order number, price, status, group tag and a nested goods
 * list, the same way as the other status rows, plus a delete button whose visibility depends on
 * isRefund.
 */
package com.quavonex.store.ui.order.list

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.store.R
import com.quavonex.store.network.model.OrderItem
import com.quavonex.store.network.model.OrderType

internal class FinishedProvider : BaseItemProvider<OrderItem>() {
    override val itemViewType: Int get() {
        return OrderType.TYPE_FINISHED.ordinal
    }

    override val layoutId: Int get() {
        return R.layout.item_order_list_finished
    }

    override fun convert(helper: BaseViewHolder, item: OrderItem) {
        // The delete button is hidden only when isRefund is exactly 1; null, 2 or any other value
        // leaves it visible. getRefundStateColor gets an explicit orange hex here, unlike the
        // canceled and unpaid rows.
        helper.setText(R.id.item_order_list_order_number, StringUtil.format("订单号：%s", item.orderNo))
            .setText(R.id.item_order_list_order_price, StringUtil.formatPrice("%s", item.price))
            .setGone(R.id.item_order_list_order_group_tag, !item.isGroupBuy)
            .setGone(R.id.item_order_list_delete_order, item.isRefund != null && item.isRefund == 1)
            .setTextColor(R.id.item_order_list_order_state, item.getRefundStateColor("#FF4620"))
            .setText(R.id.item_order_list_order_state, StringUtil.format(item.getRefundState("已完成")))
        val adapter = OrderGoodsAdapter()
        val view = helper.getView<RecyclerView>(R.id.item_order_list_order_goods)
        view.adapter = adapter
        // suppressLayout blocks the inner list's own layout and scroll calls.
        view.suppressLayout(true)
        adapter.setList(item.goodsList)
    }
}
