/*
 * Holds one catalog entry as parsed by Gson, plus client-side state for selection and downloads.
 * The server sends a flat list in which level and parentId describe the tree. CatalogViewModel
 * links the entries through childList. An entry counts as a section exactly when that list is
 * empty, and as a chapter otherwise. Video getters read the nested VideoInfo and return empty
 * strings when it is absent.
 */
package com.zallafen.android.ui.course.detail.vod.catalog;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;
import com.zallafen.android.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class CatalogNode extends BaseExpandNode {
    private int goodsId; //商品ID
    private int goodsType; //商品类型
    private int id; //小节ID
    @SerializedName("name")
    private String title; //小节标题
    @SerializedName("unlockType")
    private int usePointTag; //积分开关 0：不使用 1：付费时可使用 2：付费时必须使用（仅付费金额不为负时使用） 3：观看时必须使用
    @SerializedName("discountInte")
    private int pointAmount; //积分金额
    @SerializedName("progressPercent")
    private String playProgress; //播放进度百分比%
    @SerializedName("belongChapterName")
    private String chapterName; //小节所属的章名
    @SerializedName("isFree")
    private int freeTag; //标记小节(视频)是否免费预览
    /**
     * Null for roots, which makes getChapterId return the node's own id.
     */
    private Integer parentId;//父目录的id，一级目录无父目录，没有parentId字段，所以为Integer
    private int level; // 目录层级  1=1级目录，2=2级目录,以此类推...
    private int sort;
    private boolean isSelected;
    private int downloadProgress;

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        // Never returns null; a missing name becomes an empty string.
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isRoot() {
        // Only level 1 makes a root; CatalogViewModel collects roots by this test.
        return level == 1;
    }

    public boolean isSection() { //小节
        return getItemType() == CatalogAdapter.TYPE_SECTION;
    }

    @Override
    public List<BaseNode> getChildNode() { //小节集合
        // Returns a new copy on each call, so changes to it do not reach childList; use addChild
        // to change the tree.
        return new ArrayList<>(childList);
    }

    private List<CatalogNode> childList = new ArrayList<>();

    public List<CatalogNode> getChildList() { //小节集合
        return childList;
    }

    public int getItemType() {
        // The type follows from children alone. For example, a level-1 entry without children is
        // drawn as a section row.
        return getChildNode() == null || getChildNode().isEmpty() ? CatalogAdapter.TYPE_SECTION : CatalogAdapter.TYPE_CHAPTER;
    }

    /**
     * 当前目录的父目录id
     */
    public Integer getParentId() {
        return parentId;
    }

    /**
     * 当前目录的层级
     */
    public int getLevel() {
        return level;
    }

    /**
     * 是否是子目录
     */
    public boolean isChild() {
        return level > 1;
    }

    public void addChild(CatalogNode node) {
        childList.add(node);
    }

    public int getChapterId() {
        // For parentId 12 and id 30 this gives 12; for a root with id 5 it gives 5.
        return parentId == null ? id : parentId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getSort() {
        return sort;
    }

    public String getPlayProgress() {
        return playProgress;
    }

    public boolean isFree() {//小节不提供免费预览
        // Returns false for every node, so showPointAmount reduces to usePointTag == 1.
        return false;
    }

    public int getPointAmount() {
        return pointAmount;
    }

    //1：付费时可使用;2：付费时必须使用(仅付费金额不为负时使用);3：观看时必须使用
    public int getUsePointTag() {
        return usePointTag;
    }

    public boolean showPointAmount() { //0：不使用 1：付费时可使用 2：付费时必须使用（仅付费金额不为负时使用） 3：观看时必须使用
        return !isFree() && usePointTag == 1;
    }

    public boolean canPurchaseSeparately() { //这一节是否可以单独购买
        // Only tag 3 blocks separate purchase; CatalogFragment then asks for the whole course.
        return usePointTag != 3;
    }

    //视频信息
    private VideoInfo videoInfo;

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public String getCover() {
        return videoInfo == null ? "" : videoInfo.getCover();
    }

    public String getVid() {
        return videoInfo == null ? "" : videoInfo.getVideoId();
    }

    public String getVideoDuration() {
        // Empty without video info; otherwise the duration in seconds is formatted by TimeUtil.
        return videoInfo == null ? "" : TimeUtil.formatSeconds((long) videoInfo.getDuration());
    }

    //下载相关方法
    private AliyunDownloadMediaInfo.Status status = AliyunDownloadMediaInfo.Status.Idle;

    public void setStatus(AliyunDownloadMediaInfo.Status status) {
        this.status = status;
    }

    public AliyunDownloadMediaInfo.Status getStatus() {
        return status;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }
}
