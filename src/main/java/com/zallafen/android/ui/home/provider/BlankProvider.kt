/*
 * Provides the item_home_blank layout for home sections of type ITEM_TYPE_DEFAULT.
 */
package com.zallafen.android.ui.home.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zallafen.android.R
import com.zallafen.android.ui.home.HomeAdapter
import com.zallafen.android.ui.home.HomeSectionBean

class BlankProvider : BaseItemProvider<HomeSectionBean>() {
    override val itemViewType: Int
        get() = HomeAdapter.ITEM_TYPE_DEFAULT

    override val layoutId: Int
        get() = R.layout.item_home_blank

    /**
     * No fields are bound, so the layout is shown as inflated.
     */
    override fun convert(helper: BaseViewHolder, item: HomeSectionBean) {

    }
}
