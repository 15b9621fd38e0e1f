/*
 * Binds each member of the full member list to a row showing the avatar, display name and join
 * time, with the role badge shown only for the leader. Name and avatar come from the masked
 * getters, so anonymous members appear with the placeholder name and an empty avatar URL.
 */
package com.quavonex.purchase.ui.groupbuy.detail;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.R;
import com.quavonex.purchase.ui.groupbuy.GroupBuyMember;

import java.util.List;

public class GroupBuyMemberAdapter extends BaseQuickAdapter<GroupBuyMember, BaseViewHolder> {

    public GroupBuyMemberAdapter(List<GroupBuyMember> list) {
        super(R.layout.item_group_buy_member, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBuyMember item) {
        ImageView ivAvatar = helper.getView(R.id.item_group_buy_member_avatar);
        GlideManager.showAvatar(getContext(), item.getAvatar(), ivAvatar);

        helper.setText(R.id.item_group_buy_member_name, item.getName())
                .setText(R.id.item_group_buy_member_time, item.getTime());
        helper.setGone(R.id.item_group_buy_member_role, !item.isHeader());
    }
}
