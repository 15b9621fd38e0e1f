/*
 * Binds each SystemMessage into an item_system_message row, filling the title, content and time
 * text views. Implementing LoadMoreModule gives the adapter a load-more module. Unlike
 * SystemMessageAdapter, it never touches the unread dot.
 */
package com.zallafen.android.ui.study.messagecenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallafen.android.R;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<SystemMessage, BaseViewHolder> implements LoadMoreModule {

    public MessageAdapter(List<SystemMessage> list) {
        super(R.layout.item_system_message, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SystemMessage systemMessage) {
        // setText returns the holder, so the three setters chain on the same row.
        baseViewHolder.setText(R.id.item_system_message_title, systemMessage.getTitle())
                .setText(R.id.item_system_message_content, systemMessage.getContent())
                .setText(R.id.item_system_message_time, systemMessage.getTime());

    }
}
