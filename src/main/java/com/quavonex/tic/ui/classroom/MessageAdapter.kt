/*
 * Shows each message in a danmaku row as the sender's nickname and its text element, or an empty
 * string when the message has no text.
 */
package com.quavonex.tic.ui.classroom

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.tic.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean

class MessageAdapter : BaseQuickAdapter<TUIMessageBean, BaseViewHolder>(R.layout.item_classroom_danmaku_message) {
    override fun convert(holder: BaseViewHolder, item: TUIMessageBean) {
        holder.setText(R.id.item_type, item.nickName)
            .setText(R.id.item_content, item.v2TIMMessage?.textElem?.text ?: "")
    }
}
