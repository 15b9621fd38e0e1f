/*
 * Binds each feedback record to a row showing its text, its creation time, the official reply or a
 * fallback line, and a nested list of its images. Every bind creates a new inner Adapter over the
 * record's picture paths. Each of its tiles loads its image through GlideManager and opens
 * ImagePreviewActivity for the tapped path.
 */
package com.zallafen.android.ui.person.setting.feedback;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.zallafen.android.R;
import com.zallafen.android.ui.preview.ImagePreviewActivity;

import java.util.List;

public class MyFeedBackAdapter extends BaseQuickAdapter<MyFeedBackBean, BaseViewHolder> {

    public MyFeedBackAdapter(@Nullable List<MyFeedBackBean> data) {
        super(R.layout.my_item_feedback, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFeedBackBean item) {
        // A null reply shows the fixed no-reply text. Any non-null reply, even an empty one, is
        // shown after the "官方回复：" prefix.
        helper
                .setText(R.id.text_content_press, item.getFeedbackContent())
                .setText(R.id.my_feedback_data, item.getCreatTime())
                .setText(R.id.txt_question_details, item.getReplyContent() != null ? StringUtil.format("官方回复：%s", item.getReplyContent()) : "暂无官方回复");

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new inner adapter is set on every bind, so a recycled row shows only the current
        // record's images.
        Adapter adapter = new Adapter(item.getPicPathList());
        recyclerView.setAdapter(adapter);
    }

    static class Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

        Adapter(@Nullable List<String> data) {
            super(R.layout.list_item_image, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            GlideManager.showImage(getContext(), item, helper.getView(R.id.iv_img));
            helper.itemView.setOnClickListener(v -> {
                ImagePreviewActivity.start(getContext(), item);
            });
        }

    }

}
