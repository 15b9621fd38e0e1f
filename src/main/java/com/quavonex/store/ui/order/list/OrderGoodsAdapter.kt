/*
 * Renders each goods entry inside the nested list that every order row creates: cover image, name,
 * category, unit price and item count.
 */
package com.quavonex.store.ui.order.list

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.R
import com.quavonex.store.network.model.OrderItemGoods

internal class OrderGoodsAdapter : BaseQuickAdapter<OrderItemGoods, BaseViewHolder>(R.layout.item_store_order_item_goods) {
    override fun convert(holder: BaseViewHolder, item: OrderItemGoods) {
        GlideManager.showGoodsCover(context, item.cover, holder.getView<ImageView>(R.id.item_order_goods_cover))
        holder.setText(R.id.item_order_goods_name, StringUtil.format("%s", item.name))
            .setText(R.id.item_order_goods_category, StringUtil.format("%s", item.category))
            .setText(R.id.item_order_goods_price, StringUtil.formatPrice("￥%s", item.price))
            .setText(R.id.item_order_goods_count, StringUtil.format("共%d件", item.count))
    }
}
