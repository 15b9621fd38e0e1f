/*
 * Binds each GoodsItem to the item_home_goods row: title, description, price text, discount badge
 * and a cover loaded through GlideManager.
 */
package com.quavonex.store.ui

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.R
import com.quavonex.store.network.model.GoodsItem

class GoodsAdapter : BaseQuickAdapter<GoodsItem, BaseViewHolder>(R.layout.item_home_goods) {

    override fun convert(holder: BaseViewHolder, item: GoodsItem) {
        holder.setText(R.id.item_book_title, item.title)
                .setText(R.id.item_book_desc, item.desc)
                .setText(R.id.item_book_price, if (item.price <= 0.0) "免费" else StringUtil.formatPrice("￥%s", item.price))
                .setVisible(R.id.item_book_has_discount, item.hasDiscount);
        val imageView: ImageView = holder.getView(R.id.item_book_cover)
        GlideManager.showGoodsCover(context, item.cover, imageView)
    }
}
