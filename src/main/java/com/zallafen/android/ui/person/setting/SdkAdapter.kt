/*
 * Binds each SdkInfo to a row of item_sdk_list, writing its seven fields into labelled text views.
 * The privacy-link view is also made clickable at the adapter level.
 */
package com.zallafen.android.ui.person.setting

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zallafen.android.R

class SdkAdapter : BaseQuickAdapter<SdkInfo, BaseViewHolder>(R.layout.item_sdk_list) {

    init {
        // Registering item_privacy_link lets a child-click listener on this adapter receive taps
        // on the link text; convert itself only sets text.
        addChildClickViewIds(R.id.item_privacy_link)
    }

    override fun convert(holder: BaseViewHolder, item: SdkInfo) {
        // The title is shown bare, and the other fields get a Chinese label prefix.
        holder.setText(R.id.item_name, item.title)
            .setText(R.id.item_company, "第三方主体：${item.company}")
            .setText(R.id.item_info, "共享的信息：${item.collectInfo}")
            .setText(R.id.item_purpose, "使用目的：${item.use}")
            .setText(R.id.item_usage, "使用场景：${item.feature}")
            .setText(R.id.item_type, "共享方式：${item.protect}")
            .setText(R.id.item_privacy_link, "第三方隐私政策：${item.link}")
    }
}
