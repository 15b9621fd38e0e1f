/*
 * Binds each SystemMessage into an item_system_message row with its title, content and time, and
 * shows the unread dot only for messages whose isUnread is true. The list fragment pages through
 * its rows with the load-more module.
 */
package com.zallafen.android.ui.study.messagecenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallafen.android.R;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessage, BaseViewHolder> implements LoadMoreModule {

    public SystemMessageAdapter(List<SystemMessage> list) {
        super(R.layout.item_system_message, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessage item) {
        // setGone(id, true) hides the view, so a read message gets no dot.
        helper.setText(R.id.item_system_message_title, item.getTitle())
                .setText(R.id.item_system_message_content, item.getContent())
                .setText(R.id.item_system_message_time, item.getTime())
                .setGone(R.id.item_system_message_dot, !item.isUnread());
    }
}
