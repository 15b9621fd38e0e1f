/*
 * Binds each chat message to one danmaku row, putting the sender nickname into item_type and the
 * message's text into item_content, or an empty string when the message or its text element is
 * null.
 */
package com.quavonex.tic.ui.smallclass

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.tic.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean

class MessageAdapter :
    BaseQuickAdapter<TUIMessageBean, BaseViewHolder>(R.layout.item_classroom_danmaku_message) {

    override fun convert(holder: BaseViewHolder, item: TUIMessageBean) {
        holder.setText(R.id.item_type, item.nickName)
        holder.setText(R.id.item_content, item.v2TIMMessage?.textElem?.text ?: "")
    }
}
