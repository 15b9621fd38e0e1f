/*
 * Pairs one download record with the check mark the downloading page uses for deletion in manage
 * mode. The mark is kept here, not in the record, so it stays with the video when rows are
 * recycled.
 */
package com.quavonex.common.ui.download.downloading;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;

/**
 * 下载中的视频。
 */
public class DownloadingVideo {
    private AliyunDownloadMediaInfo media;
    private boolean checked;

    public AliyunDownloadMediaInfo getMedia() {
        return media;
    }

    public void setMedia(AliyunDownloadMediaInfo media) {
        this.media = media;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
