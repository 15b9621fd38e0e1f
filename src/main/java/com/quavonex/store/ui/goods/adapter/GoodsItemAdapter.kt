/*
 * Adapter that shows GoodsItem entries in a list, with each row inflated from item_goods_list
 * through BaseQuickAdapter.
 */
package com.quavonex.store.ui.goods.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.store.R
import com.quavonex.store.network.model.GoodsItem

class GoodsItemAdapter : BaseQuickAdapter<GoodsItem, BaseViewHolder>(R.layout.item_goods_list) {
    override fun convert(holder: BaseViewHolder, item: GoodsItem) {

    }
}
