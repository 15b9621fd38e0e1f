/*
 * Binds each profile item's title and file type into an item_my_profile_list row; LoadMoreModule
 * supplies the loadMoreModule that MyProfileActivity uses for paging.
 */
package com.quavonex.profile.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.profile.R

class MyProfileAdapter(data: MutableList<ProfileItem>) :
    BaseQuickAdapter<ProfileItem, BaseViewHolder>(R.layout.item_my_profile_list, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ProfileItem) {
        holder.setText(R.id.tvProfileName, item.title)
            .setText(R.id.tvFileType, item.fileType)

    }
}
