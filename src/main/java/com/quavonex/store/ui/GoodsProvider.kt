/*
 * Binds one goods section: it sets the title and fills a nested RecyclerView with a fresh
 * GoodsAdapter. A tap opens GoodsDetailActivity for the tapped item.
 */
package com.quavonex.store.ui

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.store.R
import com.quavonex.store.network.model.GoodsSection
import com.quavonex.store.ui.goods.detail.GoodsDetailActivity

class GoodsProvider : BaseItemProvider<GoodsSection>() {

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_store

    override fun convert(helper: BaseViewHolder, item: GoodsSection) {
        helper.setText(R.id.item_category_title, item.title)
        // A new adapter is created on each bind, so no item list is shared between rows.
        val adapter = GoodsAdapter()
        val recyclerView = helper.getView<RecyclerView>(R.id.item_recycler_view)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, i ->
            val item1 = item.list!![i]
            GoodsDetailActivity.start(context, item1.id, item1.virtualTag)
        }
        adapter.setList(item.list)
    }

}
