/*
 * Binds each AiHistory to a row showing its title, and through LoadMoreModule supplies the
 * loadMoreModule the activity drives for paging.
 */
package com.quavonex.ai.ui.chatHistory

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.ai.R
import com.quavonex.ai.network.model.AiHistory

class ChatHistoryAdapter :
    BaseQuickAdapter<AiHistory, BaseViewHolder>(R.layout.item_ai_chat_history), LoadMoreModule {

    init {
        // Registers the delete view so its taps reach the activity's child click listener.
        addChildClickViewIds(R.id.item_delete)
    }

    override fun convert(holder: BaseViewHolder, item: AiHistory) {
        holder.setText(R.id.item_name, item.title)
    }
}
