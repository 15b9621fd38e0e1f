/*
 * Holds the full detail of one live session as plain data: identifiers, text, counters,
 * timestamps, several URLs, plugin instances, an extension map, a nested artcInfo and admin ids.
 * Values go in through the all-arguments constructor or by writing the public fields. They come
 * out through the getters or toString. None of these copy or validate anything.
 */
package com.alibaba.dingpaas.scenelive;

import java.util.ArrayList;
import java.util.HashMap;

public final class SceneGetLiveDetailRsp {
    public String     appId;

    public String     liveId;

    /**
     * status, uv, onlineCount, createTime and endTime default to 0 under the no-argument
     * constructor, so a 0 may mean unset rather than a real value.
     */
    public int     status = 0;

    public String     roomId;

    public String     chatId;

    public String     title;

    public String     notice;

    public String     coverUrl;

    public String     anchorId;

    public int     uv = 0;

    public int     onlineCount = 0;

    public String     playbackUrl;

    public long     createTime = 0;

    public long     endTime = 0;

    public String     pushUrl;

    public String     liveUrl;

    /**
     * The constructor and the getter share this list object with the caller, so a change made
     * through any of them is visible everywhere.
     */
    public ArrayList<ScenePluginInstanceInfoModel>     pluginInstanceInfoList;

    /**
     * Holds arbitrary string pairs. It may be null and, like the lists, is stored and returned by
     * reference.
     */
    public HashMap<String, String>     extension;

    public String     anchorNick;

    public String     hlsUrl;

    /**
     * Printed through SceneArtcInfoModel.toString, for example
     * artcInfo=SceneArtcInfoModel{artcUrl=x,artcH5Url=y}, or artcInfo=null when it is unset.
     */
    public SceneArtcInfoModel     artcInfo;

    public ArrayList<String>     adminIdList;


    /**
     * Copies each of the twenty-two arguments into its field, unchecked. The parameters follow the
     * field order, so two adjacent Strings or ints swapped at a call site still compile.
     */
    public SceneGetLiveDetailRsp(
            String appId,
            String liveId,
            int status,
            String roomId,
            String chatId,
            String title,
            String notice,
            String coverUrl,
            String anchorId,
            int uv,
            int onlineCount,
            String playbackUrl,
            long createTime,
            long endTime,
            String pushUrl,
            String liveUrl,
            ArrayList<ScenePluginInstanceInfoModel> pluginInstanceInfoList,
            HashMap<String, String> extension,
            String anchorNick,
            String hlsUrl,
            SceneArtcInfoModel artcInfo,
            ArrayList<String> adminIdList) {
        this.appId = appId;
        this.liveId = liveId;
        this.status = status;
        this.roomId = roomId;
        this.chatId = chatId;
        this.title = title;
        this.notice = notice;
        this.coverUrl = coverUrl;
        this.anchorId = anchorId;
        this.uv = uv;
        this.onlineCount = onlineCount;
        this.playbackUrl = playbackUrl;
        this.createTime = createTime;
        this.endTime = endTime;
        this.pushUrl = pushUrl;
        this.liveUrl = liveUrl;
        this.pluginInstanceInfoList = pluginInstanceInfoList;
        this.extension = extension;
        this.anchorNick = anchorNick;
        this.hlsUrl = hlsUrl;
        this.artcInfo = artcInfo;
        this.adminIdList = adminIdList;
    }

    /**
     * Gives an empty response with null references and zero numbers, ready for its fields to be
     * set one at a time.
     */
    public SceneGetLiveDetailRsp()
    {
    }
    public String getAppId() {
        return this.appId;
    }

    public String getLiveId() {
        return this.liveId;
    }

    public int getStatus() {
        return this.status;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public String getChatId() {
        return this.chatId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getNotice() {
        return this.notice;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public String getAnchorId() {
        return this.anchorId;
    }

    public int getUv() {
        return this.uv;
    }

    public int getOnlineCount() {
        return this.onlineCount;
    }

    public String getPlaybackUrl() {
        return this.playbackUrl;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public String getPushUrl() {
        return this.pushUrl;
    }

    public String getLiveUrl() {
        return this.liveUrl;
    }

    public ArrayList<ScenePluginInstanceInfoModel> getPluginInstanceInfoList() {
        return this.pluginInstanceInfoList;
    }

    public HashMap<String, String> getExtension() {
        return this.extension;
    }

    public String getAnchorNick() {
        return this.anchorNick;
    }

    public String getHlsUrl() {
        return this.hlsUrl;
    }

    public SceneArtcInfoModel getArtcInfo() {
        return this.artcInfo;
    }

    public ArrayList<String> getAdminIdList() {
        return this.adminIdList;
    }


    @Override
    public String toString() {
        // Prints every field in declaration order, with null references shown as null. The map
        // prints through HashMap.toString, for example extension={k=v}, and its entry order is not
        // fixed.
        return "SceneGetLiveDetailRsp{" +
                "appId=" + appId +
                ",liveId=" + liveId +
                ",status=" + status +
                ",roomId=" + roomId +
                ",chatId=" + chatId +
                ",title=" + title +
                ",notice=" + notice +
                ",coverUrl=" + coverUrl +
                ",anchorId=" + anchorId +
                ",uv=" + uv +
                ",onlineCount=" + onlineCount +
                ",playbackUrl=" + playbackUrl +
                ",createTime=" + createTime +
                ",endTime=" + endTime +
                ",pushUrl=" + pushUrl +
                ",liveUrl=" + liveUrl +
                ",pluginInstanceInfoList=" + pluginInstanceInfoList +
                ",extension=" + extension +
                ",anchorNick=" + anchorNick +
                ",hlsUrl=" + hlsUrl +
                ",artcInfo=" + artcInfo +
                ",adminIdList=" + adminIdList +
                "}";
    }
}
