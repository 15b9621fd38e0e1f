/*
 * Binds each downloaded course to a list row showing the cover image, title, section count and
 * total video size.
 */
package com.quavonex.common.ui.download.downloaded;

import android.text.format.Formatter;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.R;
import com.quavonex.common.util.glide.GlideManager;

import java.util.List;

public class DownloadedCourseAdapter extends BaseQuickAdapter<DownloadedCourse, BaseViewHolder> {

    public DownloadedCourseAdapter(List<DownloadedCourse> data) {
        super(R.layout.item_downloaded_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadedCourse item) {
        // The cast matches the cover view id in item_downloaded_course, and the cover is reloaded
        // on every bind of a recycled row.
        GlideManager.showCourseCover(getContext(), item.getCover(), (ImageView) helper.getView(R.id.item_downloaded_course_cover));
        // The setters chain on the holder. The count fills a Chinese label, so 12 gives 共12节, and
        // Android's Formatter turns the byte total into a short, locale-aware size string.
        helper.setText(R.id.item_downloaded_course_name, item.getTitle())
                .setText(R.id.item_downloaded_course_section_count, String.format("共%d节", item.getSectionCount()))
                .setText(R.id.item_downloaded_course_video_size, Formatter.formatFileSize(getContext(), item.getTotalSize()));
    }
}
