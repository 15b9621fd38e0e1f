/*
 * Binds each after-sale order to a list row and supplies load-more support through LoadMoreModule.
 * Rows show the cover, order number, status, goods details and price. A refunded order gets a grey
 * status and refund rows, and any other order gets a yellow status with those rows hidden. Clicks
 * on three child buttons are forwarded to the activity's child-click listener.
 */
package com.quavonex.store.ui.aftersale.list

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.R
import com.quavonex.store.network.model.AfterSaleOrder

class AfterSaleOrderAdapter : BaseQuickAdapter<AfterSaleOrder, BaseViewHolder>(R.layout.item_after_sale_order), LoadMoreModule {

    /**
     * Registering these ids sends their taps to setOnItemChildClickListener instead of the
     * whole-row click.
     */
    init {
        addChildClickViewIds(R.id.item_after_sale_order_delivered)
        addChildClickViewIds(R.id.item_after_sale_order_purchase_again)
        addChildClickViewIds(R.id.item_after_sale_order_detail)
    }

    override fun convert(holder: BaseViewHolder, item: AfterSaleOrder) {
        GlideManager.showGoodsCover(context, item.cover, holder.getView(R.id.item_after_sale_order_cover))

        // setGone(id, true) hides a view, so the refund label and amount show only when
        // hasRefunded is true. The deliver button shows only when showDeliverButton is true.
        holder.setText(R.id.item_after_sale_order_number, StringUtil.format("订单号：%s", item.orderNo))
            .setText(R.id.item_after_sale_order_state, StringUtil.format(item.statusString))
            .setTextColor(R.id.item_after_sale_order_state, Color.parseColor(if (item.hasRefunded) "#5C6371" else "#F5B102"))
            .setText(R.id.item_after_sale_order_goods_name, StringUtil.format(item.name))
            .setText(R.id.item_after_sale_order_goods_price, StringUtil.formatPrice("￥%s", item.price))
            .setText(R.id.item_after_sale_order_goods_count, StringUtil.format("共%d件", item.goodsCount))
            .setText(R.id.item_after_sale_order_goods_variation, StringUtil.format(item.goodsVariation))
            .setText(R.id.item_after_sale_order_refund_amount, StringUtil.formatPrice("￥%s", item.refundAmount))
            .setGone(R.id.item_after_sale_order_refunded, !item.hasRefunded)
            .setGone(R.id.item_after_sale_order_refund_amount, !item.hasRefunded)
            .setGone(R.id.item_after_sale_order_delivered, !item.showDeliverButton)
    }
}
