/*
 * Fills one item_goods_list row for each GoodsItem with its title, description, price, discount
 * badge and cover image. LoadMoreModule adds the adapter library's load-more support for paged
 * lists.
 */
package com.quavonex.store.ui

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.R
import com.quavonex.store.network.model.GoodsItem

//MARK: - 加载更多列表适配器
internal class StoreGoodsAdapter : BaseQuickAdapter<GoodsItem, BaseViewHolder>(R.layout.item_goods_list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GoodsItem) {
        // A price of 0.0 or below shows 免费. Any other price, such as 12.5, is passed to
        // StringUtil.formatPrice with the ￥%s pattern.
        holder.setText(R.id.item_goods_title, item.title)
            .setText(R.id.item_goods_desc, item.desc)
            .setText(
                R.id.item_goods_price,
                if (item.price <= 0.0) "免费" else StringUtil.formatPrice("￥%s", item.price)
            )
            .setVisible(R.id.item_goods_has_discount, item.hasDiscount)
        GlideManager.showGoodsCover(context, item.cover, holder.getView<ImageView>(R.id.item_goods_cover))
    }

}
