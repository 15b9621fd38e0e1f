/*
 * Binds one order of the wait-for-receiving view type into its list row: order number, price,
 * group-buy tag, which action buttons show, and a state label with its colour taken from the
 * item's refund state. It then fills a nested list with that order's goods through a fresh
 * OrderGoodsAdapter.
 */
package com.quavonex.store.ui.order.list

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.store.R
import com.quavonex.store.network.model.OrderItem
import com.quavonex.store.network.model.OrderType

internal class WaitForReceivingProvider: BaseItemProvider<OrderItem>() {

    override val itemViewType: Int get() = OrderType.TYPE_WAIT_FOR_RECEIVING.ordinal
    override val layoutId: Int get() = R.layout.item_order_list_wait_for_receiving


    override fun convert(helper: BaseViewHolder, item: OrderItem) {
        helper
            .setText(R.id.item_order_list_order_number, StringUtil.format("订单号：%s", item.orderNo))
            .setText(R.id.item_order_list_order_price, StringUtil.formatPrice("%s", item.price))
            .setGone(R.id.item_order_list_order_group_tag, item.isGroupBuy.not())
            .setGone(R.id.item_order_list_delete_order, item.isRefund != 2)
            .setGone(R.id.item_order_list_confirm_receipt, item.isRefundOrder)
            .setTextColor(R.id.item_order_list_order_state, item.getRefundStateColor("#FF4620"))
            .setText(R.id.item_order_list_order_state, StringUtil.format(item.getRefundState("待收货")))

        // A new adapter on each bind keeps a recycled row from showing the previous order's goods.
        val adapter = OrderGoodsAdapter()
        helper.getView<RecyclerView>(R.id.item_order_list_order_goods)
            .apply {
                this.adapter = adapter
                // Suppressing layout stops the nested list from scrolling on its own inside the
                // outer row.
                suppressLayout(true)
            }
        adapter.setList(item.goodsList)
    }
}
