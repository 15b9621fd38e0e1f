/*
 * Holds one entry of a live course's catalogue as Gson parses it, plus selection and download
 * state kept only on the client. Gson fills the server fields and renames the keys id, isFree and
 * unlockType to liveId, freeTag and usePointTag. LiveCatalogViewModel then sets status and
 * downloadProgress from local download records whose vid matches getVid. The boolean helpers turn
 * the numeric flags into the checks the catalogue needs: live state, H5 live links and whether a
 * replay exists.
 */
package com.zallafen.android.ui.course.detail.live.catalog;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.google.gson.annotations.SerializedName;

public class LiveCourseCatalogueBean {
    private String startTime;
    @SerializedName("id")
    private int liveId;
    @SerializedName("isFree")
    private int freeTag;
    @SerializedName("unlockType")
    private int usePointTag;
    private int goodsId;
    private int goodsType;
    private String finishTime;
    private String name;
    private String hasPlayTime;  // 播放时长 00:00:00
    private String duration;     // 总时长 00:00:00
    private int isH5;  // 1-直播链接  0-非直播链接
    private String h5Link;
    private String recordedVideoId; // 回放视频ID
    private int liveStatus; // 0-直播未开始； 1-直播中 2-直播结束
    private int sort;       // 目录排序规则
    private boolean isSelected;  // 目录是否被选中状态

    /**
     * Download progress copied from the matching download record; it stays 0 when no record
     * matches.
     */
    private int downloadProgress;

    /**
     * Starts as Idle and changes only when a local download record has the same vid as this entry.
     */
    private AliyunDownloadMediaInfo.Status status = AliyunDownloadMediaInfo.Status.Idle; // 目录下载状态

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getUsePointTag() {
        return usePointTag;
    }

    public boolean canPurchaseSeparately() {
        // Any tag other than 3 allows this entry to be bought on its own; for example a tag of 1
        // gives true and 3 gives false.
        return usePointTag != 3;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public String getStartTime() {
        // A null start time comes back as an empty string, so callers can display it directly;
        // getFinishTime does the same.
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getFinishTime() {
        return finishTime == null ? "" : finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getHasPlayTime() {
        return hasPlayTime;
    }

    public void setHasPlayTime(String hasPlayTime) {
        this.hasPlayTime = hasPlayTime;
    }

    public int getIsH5() {
        return isH5;
    }

    public void setIsH5(int isH5) {
        this.isH5 = isH5;
    }

    public String getH5Link() {
        return h5Link;
    }

    public void setH5Link(String h5Link) {
        this.h5Link = h5Link;
    }

    public String getRecordedVideoId() {
        return recordedVideoId;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

//  添加新属性:为兼容下载模块
    public boolean isFree() {
        // Always returns false, whatever freeTag holds; the server flag can be read only through
        // getFreeTag.
        return false;
    }

    public int getFreeTag() {
        return freeTag;
    }

    public void setFreeTag(int freeTag) {
        this.freeTag = freeTag;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    // 判断目录是否处于直播未开始状态
    public boolean isNotStarted() {
        return liveStatus == 0;
    }

    // 判断目录是否处于直播已结束状态
    public boolean isFinished() {
        return liveStatus == 2;
    }

    // 判断目录是否处于直播进行中状态
    public boolean onAir() {
        return liveStatus == 1;
    }

    public int getType() {
        // Returns the same value as getLiveStatus under a second name.
        return liveStatus;
    }

    // 是否是H5直播
    public boolean isH5Live() {
        // Needs both the flag and a non-empty link; isH5 of 1 with a null or empty h5Link still
        // gives false.
        return isH5 == 1 && h5Link != null && !h5Link.isEmpty();
    }

    // 是否含有回放视频
    public boolean hasVod() {
        // An empty replay id counts as no replay, the same as null.
        return recordedVideoId != null && !recordedVideoId.isEmpty();
    }

    // 用于内部下载模块的通用接口
    public String getVid() {
        // Never returns null, so the TextUtils.equals match against download records in
        // LiveCatalogViewModel always gets a string from this side.
        return recordedVideoId == null ? "" : recordedVideoId;
    }

    public void setStatus(AliyunDownloadMediaInfo.Status status) {
        this.status = status;
    }

    public AliyunDownloadMediaInfo.Status getStatus() {
        return status;
    }

    public void setDownloadProgress(int progress) {
        this.downloadProgress = progress;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }
}
