/*
 * Binds one unpaid-order row: order number, price, a status text and color from getRefundState and
 * getRefundStateColor, a group tag shown only for group-buy orders, and the order's goods in a
 * nested list.
 */
package com.quavonex.store.ui.order.list

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.store.R
import com.quavonex.store.network.model.OrderItem
import com.quavonex.store.network.model.OrderType

internal class ObligationProvider : BaseItemProvider<OrderItem>() {
    override val itemViewType: Int get() {
        return OrderType.TYPE_OBLIGATION.ordinal
    }

    override val layoutId: Int get() {
        return R.layout.item_order_list_obligation
    }

    override fun convert(helper: BaseViewHolder, item: OrderItem) {
        // getRefundState receives this row's default status text for an unpaid order, and the row
        // shows whatever it returns. The color call passes no argument, as in the canceled row.
        helper.setText(R.id.item_order_list_order_number, StringUtil.format("订单号：%s", item.orderNo))
            .setText(R.id.item_order_list_order_price, StringUtil.formatPrice("%s", item.price))
            .setGone(R.id.item_order_list_order_group_tag, !item.isGroupBuy)
            .setTextColor(R.id.item_order_list_order_state, item.getRefundStateColor())
            .setText(R.id.item_order_list_order_state, StringUtil.format(item.getRefundState("订单未支付")))
        val adapter = OrderGoodsAdapter()
        val view = helper.getView<RecyclerView>(R.id.item_order_list_order_goods)
        view.adapter = adapter
        view.suppressLayout(true)
        adapter.setList(item.goodsList)
    }
}
