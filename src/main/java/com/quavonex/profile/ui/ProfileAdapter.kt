/*
 * Binds each ProfileItem into one row of a BaseQuickAdapter list with load-more support.
 * GlideManager loads the cover into ivCover. Chained setText calls fill in the title, a
 * purchase-count label and the price.
 */
package com.quavonex.profile.ui

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.profile.R

class ProfileAdapter(data: MutableList<ProfileItem>) :
    BaseQuickAdapter<ProfileItem, BaseViewHolder>(R.layout.item_profile_list, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ProfileItem) {
        GlideManager.showProfileCover(context, item.cover, holder.getView<ImageView>(R.id.ivCover))
        // Both labels use String.format with %s, which prints the field's plain string form with
        // no rounding or padding. The price simply gets the "￥" sign in front of it.
        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvPurchasedCount, String.format("%s人购买", item.purchasedCount))
            .setText(R.id.tvPrice, String.format("￥%s", item.price))
    }
}
