/*
 * Binds one row for a group-buy order that is still in progress: number, price, status text and
 * color from the group-buy fields rather than getRefundState, and the nested goods list. It leaves
 * the group tag alone.
 */
package com.quavonex.store.ui.order.list

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.store.R
import com.quavonex.store.network.model.OrderItem
import com.quavonex.store.network.model.OrderType

internal class GroupingProvider : BaseItemProvider<OrderItem>() {
    override val itemViewType: Int get() {
        return OrderType.TYPE_GROUPING.ordinal
    }

    override val layoutId: Int get() {
        return R.layout.item_order_list_grouping
    }

    override fun convert(helper: BaseViewHolder, item: OrderItem) {
        // One view id shows either 取消拼团 or 删除订单 depending on showCancelGroup, and that id is a
        // registered child-click target, so the click handler must read showCancelGroup to tell
        // the two actions apart.
        helper.setText(R.id.item_order_list_order_number, StringUtil.format("订单号：%s", item.orderNo))
            .setText(R.id.item_order_list_order_price, StringUtil.formatPrice("%s", item.price))
            .setText(
                R.id.item_order_list_cancel_group, if (item.showCancelGroup) "取消拼团" else "删除订单")
            .setText(R.id.item_order_list_order_state, StringUtil.format(item.groupBuyStateText))
            .setTextColor(R.id.item_order_list_order_state, item.groupBuyStateColor)
        val adapter = OrderGoodsAdapter()
        val view = helper.getView<RecyclerView>(R.id.item_order_list_order_goods)
        view.adapter = adapter
        view.suppressLayout(true)
        adapter.setList(item.goodsList)
    }
}
