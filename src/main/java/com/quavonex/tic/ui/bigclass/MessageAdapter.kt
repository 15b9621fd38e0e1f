/*
 * Binds each chat message to a danmaku row. The row shows the sender's nickname and the message
 * text, or an empty string when there is no text element.
 */
package com.quavonex.tic.ui.bigclass

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.tic.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean

class MessageAdapter : BaseQuickAdapter<TUIMessageBean, BaseViewHolder>(R.layout.item_classroom_danmaku_message) {
    override fun convert(holder: BaseViewHolder, item: TUIMessageBean) {
        holder.setText(R.id.item_type, item.nickName)
        holder.setText(R.id.item_content, item.v2TIMMessage?.textElem?.text ?: "")
    }
}
