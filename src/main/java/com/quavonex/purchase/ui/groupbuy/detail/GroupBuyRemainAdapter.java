/*
 * Draws one avatar slot per group position in the grid above the member list. Leader slots get a 1
 * dp border and a visible name label, while other slots have no border and hide the label. Empty
 * placeholder members show a local default avatar instead of loading one. An anonymous real member
 * is not empty, so it still goes through GlideManager with an empty URL.
 */
package com.quavonex.purchase.ui.groupbuy.detail;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.R;
import com.quavonex.purchase.ui.groupbuy.GroupBuyMember;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GroupBuyRemainAdapter extends BaseQuickAdapter<GroupBuyMember, BaseViewHolder> {

    public GroupBuyRemainAdapter(List<GroupBuyMember> list) {
        super(R.layout.item_group_buy_remain, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBuyMember item) {
        CircleImageView ivAvatar = helper.getView(R.id.item_group_buy_remain_avatar);

        if (item.isHeader()) {
            ivAvatar.setBorderWidth(SizeUtils.dp2px(1f));
        } else {
            ivAvatar.setBorderWidth(0);
        }
        if (!item.isEmpty()) {
            GlideManager.showAvatar(getContext(), item.getAvatar(), ivAvatar);
        } else {
            ivAvatar.setImageResource(R.drawable.ic_group_member_avatar);
        }

        helper.setGone(R.id.item_group_buy_remain_name, !item.isHeader());
    }
}
