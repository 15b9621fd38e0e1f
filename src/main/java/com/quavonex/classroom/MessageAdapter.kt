/*
 * Binds each MessageModel into the danmaku item layout, with the nickname in item_type and the
 * content in item_content.
 */
package com.quavonex.classroom

import com.aliyun.roompaas.app.model.MessageModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MessageAdapter : BaseQuickAdapter<MessageModel, BaseViewHolder>(R.layout.item_danmaku_message) {
    override fun convert(holder: BaseViewHolder, item: MessageModel) {
        holder.setText(R.id.item_type, item.nickname)
            .setText(R.id.item_content, item.content)
    }

}
