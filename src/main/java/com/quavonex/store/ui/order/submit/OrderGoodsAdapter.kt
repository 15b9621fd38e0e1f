/*
 * Binds each PreOrderGoods item to one row of the order-goods list. It loads the cover image into
 * the row's ImageView, fills the name, category, price and count texts, and hides the views that
 * don't apply.
 */
package com.quavonex.store.ui.order.submit

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.R
import com.quavonex.store.network.model.PreOrderGoods

class OrderGoodsAdapter :
    BaseQuickAdapter<PreOrderGoods, BaseViewHolder>(R.layout.item_store_order_goods) {

    override fun convert(holder: BaseViewHolder, item: PreOrderGoods) {
        GlideManager.showGoodsCover(
            context,
            item.cover,
            holder.getView<ImageView>(R.id.item_order_goods_cover)
        )
        // The setText calls chain because each returns the holder. setGone hides a view when its
        // argument is true, so an empty category hides that line, and each tag shows only when its
        // flag is true. The price goes through formatPrice, while the other fields use plain
        // format.
        holder.setText(R.id.item_order_goods_name, StringUtil.format("%s", item.name))
            .setText(R.id.item_order_goods_category, StringUtil.format("%s", item.category))
            .setText(R.id.item_order_goods_price, StringUtil.formatPrice("￥%s", item.price))
            .setText(R.id.item_order_goods_count, StringUtil.format("x%d", item.count))
            .setGone(R.id.item_order_goods_category, item.category.isEmpty())
            .setGone(R.id.item_order_goods_deduction_tag, !item.showDeductionTag)
            .setGone(R.id.item_order_goods_discount_tag, !item.showDiscountTag)
    }
}
