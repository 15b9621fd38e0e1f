/*
 * Binds GoodsItem values to rows inflated from the item_goods_list layout, through
 * BaseQuickAdapter's per-row convert callback.
 */
package com.quavonex.store.ui.goods.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.store.R
import com.quavonex.store.network.model.GoodsItem

class Adapter : BaseQuickAdapter<GoodsItem, BaseViewHolder>(R.layout.item_goods_list) {


    override fun convert(holder: BaseViewHolder, item: GoodsItem) {

    }
}
