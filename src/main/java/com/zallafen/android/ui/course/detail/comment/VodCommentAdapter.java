/*
 * Binds each comment row's name, time, content and avatar, with fixed grey text colours. The
 * adapter draws from the list passed to the constructor, and the load-more module is used by the
 * fragment for paging.
 */
package com.zallafen.android.ui.course.detail.comment;

import android.graphics.Color;
import android.widget.ImageView;

import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.glide.GlideManager;
import com.zallafen.android.R;

import java.util.List;

/**
 * 评论列表 adapter
 */

public class VodCommentAdapter extends BaseQuickAdapter<VodCommentBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * The list passed in becomes the adapter's backing data, so the caller can change it and then
     * notify the adapter.
     */
    public VodCommentAdapter(List<VodCommentBean> data) {
        super(R.layout.item_vod_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VodCommentBean bean) {
        String name = bean.getName();
        // A name that is exactly a mobile number is masked by keeping characters 0–2 and from
        // index 7 on. For example, "13812345678" becomes "138****5678". An exact mobile match is
        // 11 characters long, so both substring calls stay in range.
        holder.setText(R.id.item_vod_comment_name, RegexUtils.isMobileExact(name) ? name.substring(0, 3) + "****" + name.substring(7) : name)
                .setTextColor(R.id.item_vod_comment_name, Color.parseColor("#666666"))
                .setText(R.id.item_vod_comment_time, bean.getTime())
                .setTextColor(R.id.item_vod_comment_time, Color.parseColor("#999999"))
                .setText(R.id.item_vod_comment_content, bean.getContent())
                .setTextColor(R.id.item_vod_comment_content, Color.parseColor("#333333"));
        GlideManager.showAvatar(getContext(), bean.getAvatar(), (ImageView) holder.getView(R.id.item_vod_comment_avatar));
    }

}
