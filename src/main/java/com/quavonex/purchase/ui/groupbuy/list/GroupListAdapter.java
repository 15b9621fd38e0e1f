/*
 * Binds each group-buy item to a row showing the leader's avatar and name, the group size, the
 * remaining slots and a join button. Implementing LoadMoreModule enables the load-more module that
 * the list screen drives.
 */
package com.quavonex.purchase.ui.groupbuy.list;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.R;
import com.quavonex.purchase.ui.groupbuy.GroupBuyItem;

import java.util.List;
import java.util.Locale;

public class GroupListAdapter extends BaseQuickAdapter<GroupBuyItem, BaseViewHolder> implements LoadMoreModule {
    public GroupListAdapter(List<GroupBuyItem> data) {
        super(R.layout.item_group_list, data);
        // Registers the join button so that the screen's child click listener fires for it.
        addChildClickViewIds(R.id.item_group_join);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBuyItem item) {
        GlideManager.showAvatar(getContext(), item.getHeaderAvatar(),
                (ImageView) helper.getView(R.id.item_group_header_avatar));
        // The button shows an invite label when the user has already joined and a join label
        // otherwise. The remaining slots are shown as a number with a unit suffix.
        helper.setText(R.id.item_group_header_name, item.getHeaderName())
                .setText(R.id.item_group_scale, String.format(Locale.CHINA,
                        "%d人团", item.getGroupScale()))
                .setText(R.id.item_group_join, item.hasJoined() ? "去邀请" : "去参团")
                .setText(R.id.item_group_remain_count, String.format(Locale.CHINA,
                        "%d人", item.getRemainCount()));
    }
}
