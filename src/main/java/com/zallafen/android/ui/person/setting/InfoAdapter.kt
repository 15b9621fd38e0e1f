/*
 * Binds each CollectInfo to a row of item_collect_info_list, with every field prefixed by its
 * Chinese label.
 */
package com.zallafen.android.ui.person.setting

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zallafen.android.R

class InfoAdapter : BaseQuickAdapter<CollectInfo, BaseViewHolder>(R.layout.item_collect_info_list) {

    override fun convert(holder: BaseViewHolder, item: CollectInfo) {
        holder.setText(R.id.item_name, "信息名称：${item.name}")
            .setText(R.id.item_type, "信息种类：${item.type}")
            .setText(R.id.item_purpose, "使用目的：${item.purpose}")
            .setText(R.id.item_usage, "使用场景：${item.usage}")
            .setText(R.id.item_collected, "收集情况：${if (item.collected) "已收集" else "未收集"}")
    }
}
