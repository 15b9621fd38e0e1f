/*
 * Binds one canceled-order row in the order list: it fills the order number, price and status,
 * hides the group-buy tag for orders that are not group buys, and fills a nested list with the
 * order's goods. The multi-type list adapter picks this provider when an item's orderType ordinal
 * equals itemViewType.
 */
package com.quavonex.store.ui.order.list

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.store.R
import com.quavonex.store.network.model.OrderItem
import com.quavonex.store.network.model.OrderType

internal class CanceledProvider : BaseItemProvider<OrderItem>() {
    override val itemViewType: Int get() {
        return OrderType.TYPE_CANCELED.ordinal
    }

    override val layoutId: Int get() {
        return R.layout.item_order_list_canceled
    }

    override fun convert(helper: BaseViewHolder, item: OrderItem) {
        helper.setText(R.id.item_order_list_order_number, StringUtil.format("订单号：%s", item.orderNo))
            .setText(R.id.item_order_list_order_price, StringUtil.formatPrice("%s", item.price))
            .setGone(R.id.item_order_list_order_group_tag, !item.isGroupBuy)
            .setTextColor(R.id.item_order_list_order_state, item.getRefundStateColor())
            .setText(R.id.item_order_list_order_state, StringUtil.format(item.getRefundState("订单已取消")))
        // A new goods adapter is built on every bind, so a recycled row never keeps the adapter of
        // the order it showed before.
        val adapter = OrderGoodsAdapter()
        val view = helper.getView<RecyclerView>(R.id.item_order_list_order_goods)
        view.adapter = adapter
        view.suppressLayout(true)
        adapter.setList(item.goodsList)
    }
}
