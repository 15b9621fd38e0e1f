/*
 * Mutable record describing one content feed item. It holds ids and types, text fields, two long
 * timestamps, URL strings, a string-to-string extension map, per-quality play URLs and a room id.
 * GetFeedInfoRsp carries one of these and GetFeedInfoListRsp carries a list of them. Its two
 * constructors differ in defaults. The no-argument one fills every string with an empty value and
 * every number with zero, but leaves the extension map and playUrlInfo null. Code reading a
 * default-built instance must therefore null-check only those two fields.
 */
package com.alibaba.dingpaas.content;

import java.util.HashMap;

/**
 * <p>
 * 内容详情 FeedInfoModel
 * </p>
 */
public final class FeedInfoModel {
    /**
     * 应用Id
     */
    public String appId;
    /**
     * 内容类型
     */
    public int feedType;
    /**
     * 内容id
     */
    public String feedId;
    /**
     * 内容关联的业务类型
     */
    public int feedRelatedType;
    /**
     * 内容关联的业务id
     */
    public String feedRelatedId;
    /**
     * 内容tag
     */
    public String feedTag;
    /**
     * 内容标题
     */
    public String title;
    /**
     * 内容描述
     */
    public String introduction;
    /**
     * 状态，数值含义依赖feedType
     */
    public int status;
    /**
     * 开始时间
     */
    public long startTime;
    /**
     * 发布时间
     */
    public long publishTime;
    /**
     * 封面地址
     */
    public String coverUrl;
    /**
     * logo地址
     */
    public String logoUrl;
    /**
     * 跳转地址
     */
    public String jumpUrl;
    /**
     * 内容
     */
    public String content;
    /**
     * 扩展字段
     */
    public HashMap<String, String> extension;
    /**
     * 播放地址汇总
     */
    public PlayUrlInfoModel playUrlInfo;
    /**
     * 直播间id
     */
    public String roomId;

    /**
     * Stores every argument by reference with no validation, so null strings and a null map are
     * accepted. The extension map and playUrlInfo object are shared with the caller, not copied,
     * so later changes to them show through this model.
     */
    public FeedInfoModel(String appId,int feedType,String feedId,int feedRelatedType,String feedRelatedId,String feedTag,String title,String introduction,int status,long startTime,long publishTime,String coverUrl,String logoUrl,String jumpUrl,String content,HashMap<String, String> extension,PlayUrlInfoModel playUrlInfo,String roomId) {
        this.appId=appId;
        this.feedType=feedType;
        this.feedId=feedId;
        this.feedRelatedType=feedRelatedType;
        this.feedRelatedId=feedRelatedId;
        this.feedTag=feedTag;
        this.title=title;
        this.introduction=introduction;
        this.status=status;
        this.startTime=startTime;
        this.publishTime=publishTime;
        this.coverUrl=coverUrl;
        this.logoUrl=logoUrl;
        this.jumpUrl=jumpUrl;
        this.content=content;
        this.extension=extension;
        this.playUrlInfo=playUrlInfo;
        this.roomId=roomId;
    }

    /**
     * The two reference fields not set here, extension and playUrlInfo, stay null, while all other
     * fields get non-null defaults.
     */
    public FeedInfoModel() {
        this.appId="";
        this.feedType=0;
        this.feedId="";
        this.feedRelatedType=0;
        this.feedRelatedId="";
        this.feedTag="";
        this.title="";
        this.introduction="";
        this.status=0;
        // The literal is long zero, matching the long type of startTime and publishTime.
        this.startTime=0l;
        this.publishTime=0l;
        this.coverUrl="";
        this.logoUrl="";
        this.jumpUrl="";
        this.content="";
        this.roomId="";
    }

    /**
     * 应用Id
     */
    public String getAppId() {
        return appId;
    }

    /**
     * 内容类型
     */
    public int getFeedType() {
        return feedType;
    }

    /**
     * 内容id
     */
    public String getFeedId() {
        return feedId;
    }

    /**
     * 内容关联的业务类型
     */
    public int getFeedRelatedType() {
        return feedRelatedType;
    }

    /**
     * 内容关联的业务id
     */
    public String getFeedRelatedId() {
        return feedRelatedId;
    }

    /**
     * 内容tag
     */
    public String getFeedTag() {
        return feedTag;
    }

    /**
     * 内容标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 内容描述
     */
    public String getIntroduction() {
        return introduction;
    }

    /**
     * 状态，数值含义依赖feedType
     */
    public int getStatus() {
        return status;
    }

    /**
     * 开始时间
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * 发布时间
     */
    public long getPublishTime() {
        return publishTime;
    }

    /**
     * 封面地址
     */
    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * logo地址
     */
    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * 跳转地址
     */
    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * 内容
     */
    public String getContent() {
        return content;
    }

    /**
     * 扩展字段
     */
    public HashMap<String, String> getExtension() {
        // Returns the stored map itself, so puts by a caller modify this model's extension data.
        // The result is null on a default-built instance.
        return extension;
    }

    /**
     * 播放地址汇总
     */
    public PlayUrlInfoModel getPlayUrlInfo() {
        // The result is null on a default-built instance. Otherwise each of its four quality
        // entries may itself be null.
        return playUrlInfo;
    }

    /**
     * 直播间id
     */
    public String getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order. Null references print as "null", and
        // playUrlInfo and extension use their own toString, so play URLs appear nested. For
        // example, a default-built model ends with ",extension=null,playUrlInfo=null,roomId=}".
        return "FeedInfoModel{" +
                "appId=" + appId +
                ",feedType=" + feedType +
                ",feedId=" + feedId +
                ",feedRelatedType=" + feedRelatedType +
                ",feedRelatedId=" + feedRelatedId +
                ",feedTag=" + feedTag +
                ",title=" + title +
                ",introduction=" + introduction +
                ",status=" + status +
                ",startTime=" + startTime +
                ",publishTime=" + publishTime +
                ",coverUrl=" + coverUrl +
                ",logoUrl=" + logoUrl +
                ",jumpUrl=" + jumpUrl +
                ",content=" + content +
                ",extension=" + extension +
                ",playUrlInfo=" + playUrlInfo +
                ",roomId=" + roomId +
        "}";
    }
}
