/*
 * Binds each CollectedGoods to an item_collected_goods row, showing its cover image, name,
 * description and price. Implementing LoadMoreModule gives the activity loadMoreModule for paging.
 */
package com.quavonex.store.ui.personal.collected

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.R
import com.quavonex.store.ui.collected.CollectedGoods

/**
 * 商品收藏列表适配器
 */
internal class CollectedGoodsAdapter :
    BaseQuickAdapter<CollectedGoods, BaseViewHolder>(R.layout.item_collected_goods), LoadMoreModule {

    init {
        // 删除按钮点击监听
        addChildClickViewIds(R.id.item_collected_goods_remove)
    }

    override fun convert(holder: BaseViewHolder, item: CollectedGoods) {
        // A null cover is passed to the image loader as an empty string.
        GlideManager.showGoodsCover(
            context,
            item.cover ?: "",
            holder.getView<ImageView>(R.id.item_collected_goods_cover)
        )
        // The price is formatted with a full-width yen sign in front of the value.
        holder.setText(
            R.id.item_collected_goods_name,
            StringUtil.format(item.name)
        ).setText(
            R.id.item_collected_goods_description,
            StringUtil.format(item.description)
        ).setText(
            R.id.item_collected_goods_price,
            StringUtil.formatPrice("\uffe5%s", item.price)
        )
    }
}
