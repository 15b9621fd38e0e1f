/*
 * Carries the values for sceneUpdateLive: the liveId plus title, notice, cover URL, anchor id,
 * anchor nickname and an extension map. The fields are public and mutable. Nothing here checks
 * them or copies the map.
 */
package com.alibaba.dingpaas.scenelive;

import java.util.HashMap;

public final class SceneUpdateLiveReq {
    public String     liveId;

    public String     title;

    public String     notice;

    public String     coverUrl;

    public String     anchorId;

    public String     anchorNick;

    /**
     * Shared by reference with the caller through both the constructor and getExtension.
     */
    public HashMap<String, String>     extension;


    public SceneUpdateLiveReq(
            String liveId,
            String title,
            String notice,
            String coverUrl,
            String anchorId,
            String anchorNick,
            HashMap<String, String> extension) {
        // Stores each argument as given, so any of the seven may be null.
        this.liveId = liveId;
        this.title = title;
        this.notice = notice;
        this.coverUrl = coverUrl;
        this.anchorId = anchorId;
        this.anchorNick = anchorNick;
        this.extension = extension;
    }

    /**
     * Leaves all seven fields null until they are set.
     */
    public SceneUpdateLiveReq()
    {
    }
    public String getLiveId() {
        return this.liveId;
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

    public String getAnchorNick() {
        return this.anchorNick;
    }

    public HashMap<String, String> getExtension() {
        return this.extension;
    }


    @Override
    public String toString() {
        // Null fields print as null, and the map prints in HashMap order.
        return "SceneUpdateLiveReq{" +
                "liveId=" + liveId +
                ",title=" + title +
                ",notice=" + notice +
                ",coverUrl=" + coverUrl +
                ",anchorId=" + anchorId +
                ",anchorNick=" + anchorNick +
                ",extension=" + extension +
                "}";
    }
}
