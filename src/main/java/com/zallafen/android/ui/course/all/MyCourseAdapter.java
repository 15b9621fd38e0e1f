/*
 * Binds each course to the item layout: the cover goes through the project's Glide helper, then
 * the title and an expiry line; implementing LoadMoreModule enables the load-more module the
 * activity drives.
 */
package com.zallafen.android.ui.course.all;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.glide.GlideManager;
import com.zallafen.android.R;

import java.util.List;

public class MyCourseAdapter extends BaseQuickAdapter<MyCourse, BaseViewHolder> implements LoadMoreModule {

    public MyCourseAdapter(List<MyCourse> data) {
        super(R.layout.item_my_course_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCourse item) {
        GlideManager.showCourseCover(getContext(), item.getCover(), ((ImageView) holder.getView(R.id.item_course_cover)));

        holder.setText(R.id.item_course_title, item.getTitle())
                .setText(R.id.item_my_course_expiration_date, String.format("有效期至：%s", item.getExpirationDate()));
    }
}
