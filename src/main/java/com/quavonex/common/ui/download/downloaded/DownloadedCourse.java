/*
 * Groups the downloaded videos of one course, holding the course id, cover and title next to a
 * mutable list of download records. Callers add and remove records one at a time. The section
 * count and the total size are worked out from the list on each call, so they follow every change
 * without separate bookkeeping.
 */
package com.quavonex.common.ui.download.downloaded;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载完成的课程：同一课程下已下载的视频。
 */
public class DownloadedCourse {
    private int id;
    private String cover;
    private String title;
    private final List<AliyunDownloadMediaInfo> infoList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AliyunDownloadMediaInfo> getInfoList() {
        return infoList;
    }

    public void addInfo(AliyunDownloadMediaInfo info) {
        infoList.add(info);
    }

    public void removeInfo(AliyunDownloadMediaInfo info) {
        infoList.remove(info);
    }

    public int getSectionCount() {
        return infoList.size();
    }

    /**
     * Adds up each record's size into a long; an empty list gives 0.
     */
    public long getTotalSize() {
        long size = 0;
        for (AliyunDownloadMediaInfo info : infoList) {
            size += info.getSize();
        }
        return size;
    }
}
