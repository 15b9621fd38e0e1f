/*
 * Shows course groups as a list in which each row has a title and its own nested list of courses.
 * Each group row gets a new inner Adapter built over that group's course list. A tap on an inner
 * row opens the course detail screen for the tapped course's id.
 */
package com.zallafen.android.ui.course.detail.pack.list;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.Utils;
import com.quavonex.common.util.glide.GlideManager;
import com.zallafen.android.R;
import com.zallafen.android.ui.ActivityJumpUtil;
import com.zallafen.android.ui.course.detail.pack.PackageCourseBean;
import com.zallafen.android.ui.course.detail.pack.PackageCourseResult;

import java.util.List;

class CourseListAdapter extends BaseQuickAdapter<PackageCourseResult, BaseViewHolder> {
    CourseListAdapter(List<PackageCourseResult> data) {
        super(R.layout.item_package_course_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageCourseResult item) {
        helper.setText(R.id.item_package_course_group_title, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.item_package_course_list);
        // A new inner adapter is made each time a group row is bound, so a recycled row never
        // keeps the previous group's courses.
        Adapter adapter = new Adapter(item.getList());
        recyclerView.setAdapter(adapter);
        // position indexes item.getList(), the same list the inner adapter was built from, so the
        // two must stay the same list for the lookup to match the tapped row.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Taps are ignored when Utils.isValid rejects the nested RecyclerView.
            if (!Utils.isValid(recyclerView)) return;
            PackageCourseBean data = item.getList().get(position);
            ActivityJumpUtil.jumpToCourseDetail(getContext(), data.getId());
        });
    }

    static class Adapter extends BaseQuickAdapter<PackageCourseBean, BaseViewHolder> {
        Adapter(List<PackageCourseBean> data) {
            super(R.layout.item_package_course, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PackageCourseBean item) {
            helper.setText(R.id.item_package_course_title, item.getTitle())
                    .setText(R.id.item_package_course_lecturer, "讲师：" + item.getLecturer());

            // Cover loading is handed to GlideManager with the row's cover view as the target.
            GlideManager.showCourseCover(getContext(), item.getCover(),
                    (ImageView) helper.getView(R.id.item_package_course_cover));
        }
    }
}
