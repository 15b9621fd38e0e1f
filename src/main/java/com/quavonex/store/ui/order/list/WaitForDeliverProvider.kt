/*
 * Binds one row for an order waiting for delivery: number, price, group tag and status, two
 * buttons whose visibility depends on the refund fields, and the nested goods list.
 */
package com.quavonex.store.ui.order.list

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.store.R
import com.quavonex.store.network.model.OrderItem
import com.quavonex.store.network.model.OrderType

internal class WaitForDeliverProvider : BaseItemProvider<OrderItem>() {
    override val itemViewType: Int get() {
        return OrderType.TYPE_WAIT_FOR_DELIVER.ordinal
    }

    override val layoutId: Int get() {
        return R.layout.item_order_list_wait_for_deliver
    }

    override fun convert(helper: BaseViewHolder, item: OrderItem) {
        // The delete rule is the reverse of the finished row's rule: delete shows only when
        // isRefund is exactly 2, so null, 0 or 1 hide it. The remind button is hidden whenever
        // isRefundOrder is true.
        helper.setText(R.id.item_order_list_order_number, StringUtil.format("订单号：%s", item.orderNo))
            .setText(R.id.item_order_list_order_price, StringUtil.formatPrice("%s", item.price))
            .setGone(R.id.item_order_list_order_group_tag, !item.isGroupBuy)
            .setGone(R.id.item_order_list_delete_order, item.isRefund == null || item.isRefund != 2)
            .setGone(R.id.item_order_list_remind, item.isRefundOrder)
            .setTextColor(R.id.item_order_list_order_state, item.getRefundStateColor("#FF4620"))
            .setText(R.id.item_order_list_order_state, StringUtil.format(item.getRefundState("待发货")))
        val adapter = OrderGoodsAdapter()
        val view = helper.getView<RecyclerView>(R.id.item_order_list_order_goods)
        // The inner list gets its own adapter before layout is suppressed and the goods are set.
        view.adapter = adapter
        view.suppressLayout(true)
        adapter.setList(item.goodsList)
    }
}
