/*
 * Binds each coupon goods item to one row, showing its cover image, its formatted title and its
 * price formatted with a yuan sign prefix.
 */
package com.quavonex.store.ui.coupon.goods

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.R

class CouponGoodsAdapter : BaseQuickAdapter<CouponGoodsItem, BaseViewHolder>(R.layout.item_store_coupon_goods_list) {

    override fun convert(holder: BaseViewHolder, item: CouponGoodsItem) {
        // A null cover is passed as an empty string, so the image loader always gets a non-null
        // path.
        GlideManager.showGoodsCover(
            context,
            item.cover ?: "",
            holder.getView<ImageView>(R.id.item_goods_cover)
        )
        holder.setText(R.id.item_goods_name, StringUtil.format(item.title))
            .setText(R.id.item_goods_price, StringUtil.formatPrice("￥%s", item.price))
    }
}
