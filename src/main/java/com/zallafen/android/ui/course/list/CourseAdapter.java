/*
 * Binds courses to list rows showing title, description, price, a discount mark and a live-state
 * badge, and supports paged loading through LoadMoreModule. The badge's text, icon and background
 * are taken from the course on every bind.
 */
package com.zallafen.android.ui.course.list;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.glide.GlideManager;
import com.zallafen.android.R;
import com.zallafen.android.ui.course.Course;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<Course, BaseViewHolder> implements LoadMoreModule {
    public CourseAdapter(List<Course> data) {
        super(R.layout.item_course_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {
        helper.setText(R.id.item_course_title, item.getTitle())
                .setText(R.id.item_course_description, item.getDescription())
                .setGone(R.id.item_course_live_state, !item.isLive())
                .setVisible(R.id.item_course_discount, item.hasDiscount())
                .setText(R.id.item_course_price, item.getPriceString());

        GlideManager.showCourseCover(getContext(), item.getCover(), (ImageView) helper.getView(R.id.item_course_cover));

        TextView liveState = helper.getView(R.id.item_course_live_state);
        liveState.setText(item.getLiveStateStr());
        // The icon sits left of the badge text at its intrinsic size; the badge is styled even
        // when it is gone.
        Drawable drawable = getContext().getDrawable(item.getLiveStateIcon());
        liveState.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        liveState.setBackgroundResource(item.getLiveStateBg());
    }
}
