/*
 * Feeds goods sections to one GoodsProvider; every position reports view type 1, which matches
 * that provider's itemViewType.
 */
package com.quavonex.store.ui

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.quavonex.store.network.model.GoodsSection

class Adapter : BaseProviderMultiAdapter<GoodsSection>() {

    init {
        addItemProvider(GoodsProvider())
    }

    override fun getItemType(data: List<GoodsSection>, position: Int): Int {
        return 1
    }

}
