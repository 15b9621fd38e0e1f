/*
 * Shows each OrderGoods of an order as a row with its cover, name, category, price, count and
 * refund state. The order type given to the constructor decides which action buttons appear.
 * Clicks on the evaluate, after-sale and row views are delivered as child clicks.
 */
package com.quavonex.store.ui.order.detail

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.R
import com.quavonex.store.network.model.OrderGoods
import com.quavonex.store.network.model.OrderType

class OrderGoodsAdapter(private val orderType:OrderType) :
    BaseQuickAdapter<OrderGoods, BaseViewHolder>(R.layout.item_store_order_detail_goods) {
    init {
        // These ids let a child-click listener on the adapter tell the three click targets apart
        // by view id.
        addChildClickViewIds(R.id.item_order_goods_evaluate)
        addChildClickViewIds(R.id.item_order_goods_after_sale)
        addChildClickViewIds(R.id.item_order_goods_layout)
    }
    override fun convert(holder: BaseViewHolder, item: OrderGoods) {
        GlideManager.showGoodsCover(context, item.cover, holder.getView<ImageView>(R.id.item_order_goods_cover))
        // The evaluate button shows only for TYPE_TO_BE_EVALUATED. After-sale is hidden while
        // waiting for receiving, for types ranked at or below TYPE_GROUPING, or once isRefund is
        // above 0; a null isRefund counts as 0.
        holder.setText(R.id.item_order_goods_name, StringUtil.format("%s", item.name))
            .setText(R.id.item_order_goods_category, StringUtil.format("%s", item.category))
            .setText(R.id.item_order_goods_price, StringUtil.formatPrice("￥%s", item.price))
            .setText(R.id.item_order_goods_count, StringUtil.format( "共%d件", item.count))
            .setText(R.id.item_order_goods_refund_state, item.refundStateText)
            .setTextColor(R.id.item_order_goods_refund_state, item.refundStateColor)
            .setGone(R.id.item_order_goods_evaluate,orderType !=OrderType.TYPE_TO_BE_EVALUATED)
            .setGone(R.id.item_order_goods_after_sale,orderType ==OrderType.TYPE_WAIT_FOR_RECEIVING || orderType <= OrderType.TYPE_GROUPING || (item.isRefund ?: 0) > 0)

    }
}
