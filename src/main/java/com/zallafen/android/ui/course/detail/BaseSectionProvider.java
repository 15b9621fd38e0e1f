/*
 * Base for node providers in a course catalog list that show a section's download state on a row.
 * Subclasses call convertDownloadLayout with a row holder, an Aliyun download status and a
 * percent. It sets the download button, progress ring, state icon and status label to match that
 * status. getStatusString maps a status to a Chinese label.
 */
package com.zallafen.android.ui.course.detail;

import android.graphics.Color;

import at.grabner.circleprogress.CircleProgressView;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallafen.android.R;

public abstract class BaseSectionProvider extends BaseNodeProvider {

    protected void convertDownloadLayout(BaseViewHolder helper,
                                         AliyunDownloadMediaInfo.Status status,
                                         int downloadPercent) throws Exception {
        // Idle, Error and Complete hide the progress ring and state icon; every other status shows
        // them.
        boolean downloadLayoutHide = false;
        if (status == AliyunDownloadMediaInfo.Status.Idle
                || status == AliyunDownloadMediaInfo.Status.Error
                || status == AliyunDownloadMediaInfo.Status.Complete) {
            downloadLayoutHide = true;
        }
        CircleProgressView circleProgressView = helper.getView(R.id.item_catalog_section_download_progress);
        // The percent is set even when the ring is hidden, so the value is current once a later
        // status shows the ring.
        circleProgressView.setValue(downloadPercent);
        helper.setVisible(R.id.item_catalog_section_download_progress, !downloadLayoutHide);
        helper.setVisible(R.id.item_catalog_section_download_state_image, !downloadLayoutHide);

        // Only Stop and Start choose an icon; other visible statuses such as Wait leave the icon
        // the row last had.
        if (status == AliyunDownloadMediaInfo.Status.Stop) {
            helper.setImageResource(R.id.item_catalog_section_download_state_image,
                    R.drawable.ic_download_stop);
        }
        if (status == AliyunDownloadMediaInfo.Status.Start) {
            helper.setImageResource(R.id.item_catalog_section_download_state_image,
                    R.drawable.ic_download_start);
        }
        // The download button shows only for Idle, and the label shows only for Complete or Error.
        // For example, Complete hides the ring, icon and button and shows "已缓存" (cached).
        helper.setVisible(R.id.item_catalog_section_download, status == AliyunDownloadMediaInfo.Status.Idle);
        helper.setVisible(R.id.item_catalog_section_download_status,
                status == AliyunDownloadMediaInfo.Status.Complete || status == AliyunDownloadMediaInfo.Status.Error);
        if (status == AliyunDownloadMediaInfo.Status.Complete) {
            helper.setText(R.id.item_catalog_section_download_status, "已缓存").setTextColor(R.id.item_catalog_section_download_status, Color.parseColor("#FF979DAB"));

        }

        if (status == AliyunDownloadMediaInfo.Status.Error) {
            helper.setText(R.id.item_catalog_section_download_status, "下载失败").setTextColor(R.id.item_catalog_section_download_status, Color.parseColor("#FFFB5F53"));
        }
    }

    protected String getStatusString(AliyunDownloadMediaInfo.Status status) {
        String downloadStatus = "";
        // A null status throws NullPointerException at this switch. Statuses with no case, such as
        // Start and Complete, return the empty string.
        switch (status) {
            case Stop:
                downloadStatus = "下载暂停";
                break;
            case Wait:
                downloadStatus = "等待下载";
                break;
            case Error:
                downloadStatus = "下载失败";
                break;
            // Idle and Prepare share the same "preparing to download" label.
            case Idle:
            case Prepare:
                downloadStatus = "准备下载";
                break;
            case File:
                downloadStatus = "处理文件";
                break;
            case Delete:
                downloadStatus = "文件已删除";
                break;
        }
        return downloadStatus;
    }
}
