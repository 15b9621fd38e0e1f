/*
 * Holds one advertisement as Gson reads it from JSON, whose key names are given in
 * @SerializedName, and is Serializable so it can be passed as a Bundle argument. isShow and
 * hasJumpEvent turn the raw integer codes into yes/no answers, so callers need not compare the
 * codes themselves.
 */
package com.quavonex.common.ui.ad;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Advertisement implements Serializable {
    private int id;
    @SerializedName("picPathMobile")
    private String adImage;
    @SerializedName("linkAddress")
    private String webUrl;
    @SerializedName("isShow")
    private int showTag;
    @SerializedName("waitSeconds")
    private int delay;
    @SerializedName("showSeconds")
    private int showDuration;
    /**
     * Boxed rather than int so that a missing JSON value stays null, which hasJumpEvent treats as
     * having no jump.
     */
    @SerializedName("relateBizType")
    private Integer jumpTag;
    @SerializedName("relateBizId")
    private Integer jumpTargetId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public int getShowTag() {
        return showTag;
    }

    public void setShowTag(int showTag) {
        this.showTag = showTag;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getShowDuration() {
        return showDuration;
    }

    public void setShowDuration(int showDuration) {
        this.showDuration = showDuration;
    }

    public Integer getJumpTag() {
        return jumpTag;
    }

    public void setJumpTag(Integer jumpTag) {
        this.jumpTag = jumpTag;
    }

    public Integer getJumpTargetId() {
        return jumpTargetId;
    }

    public void setJumpTargetId(Integer jumpTargetId) {
        this.jumpTargetId = jumpTargetId;
    }

    /**
     * Only a showTag of exactly 1 counts as shown; 0, 2 or any other value gives false.
     */
    public boolean isShow() {
        return showTag == 1;
    }

    /**
     * A null tag never jumps; tag 0 needs a non-empty webUrl; any other tag needs a target id
     * above zero, so tag 2 with a null or 0 id gives false.
     */
    public boolean hasJumpEvent() {
        if (jumpTag == null)
            return false;
        if (jumpTag == 0)
            return !TextUtils.isEmpty(webUrl);
        return jumpTargetId != null && jumpTargetId > 0;
    }


}
