/*
 * Drives the order list. It registers one item provider per order status and routes each item to
 * the provider whose itemViewType equals the item's orderType ordinal. LoadMoreModule adds paged
 * loading.
 */
package com.quavonex.store.ui.order.list

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.quavonex.store.R
import com.quavonex.store.network.model.OrderItem

class StoreOrderListAdapter : BaseProviderMultiAdapter<OrderItem>(), LoadMoreModule {

    init {
        addItemProvider(CanceledProvider())
        addItemProvider(ObligationProvider())
        addItemProvider(GroupingProvider())
        addItemProvider(WaitForDeliverProvider())
        addItemProvider(WaitForReceivingProvider())
        addItemProvider(ToBeEvaluatedProvider())
        addItemProvider(FinishedProvider())
        // These ids become child-click targets, and a click on any of them is reported through the
        // adapter's child click listener with the view and position.
        addChildClickViewIds(R.id.item_order_list_cancel_order)
        addChildClickViewIds(R.id.item_order_list_pay_order)
        addChildClickViewIds(R.id.item_order_list_purchase_again)
        addChildClickViewIds(R.id.item_order_list_evaluate)
        addChildClickViewIds(R.id.item_order_list_remind)
        addChildClickViewIds(R.id.item_order_list_confirm_receipt)
        addChildClickViewIds(R.id.item_order_list_delete_order)
        addChildClickViewIds(R.id.item_order_list_cancel_group)
        addChildClickViewIds(R.id.item_order_list_check_group)
    }

    override fun getItemType(data: List<OrderItem>, position: Int): Int {
        // Routing uses the enum ordinal both here and in each provider's itemViewType, so
        // reordering OrderType changes both sides together.
        return data[position].orderType.ordinal
    }

}
