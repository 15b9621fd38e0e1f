/*
 * Holds the play and chat parameters that the live-course API returns for one section. Gson maps
 * the fields, and three JSON keys differ from the field names. Integer flags become booleans by
 * comparing with 1, so any other value reads as false, including the default 0 when a key is
 * absent. Setters let callers change fields after parsing, and being Serializable lets an instance
 * travel in a Bundle or Intent.
 */
package com.zallafen.android.ui.course.detail.live.catalog;

import com.google.gson.annotations.SerializedName;
import com.quavonex.common.bean.StickyMessage;

import java.io.Serializable;
import java.util.List;

public class CourseVideoParamsBean implements Serializable {
    /**
     * The JSON key isH5 arrives as an int, and isThirdPlatform treats only 1 as true.
     */
    @SerializedName("isH5")
    private int thirdPlatform;
    /**
     * Filled from the JSON key h5Link.
     */
    @SerializedName("h5Link")
    private String thirdPlatformAddress;
    private List<StickyMessage> liveNews;
    private String chatRoomId;
    private int inBlackRoster;
    private int inSpeakForbidRoster;
    private String playAddress;
    /**
     * Filled from the JSON key easpd; the catalog fragment writes this value to shared preferences
     * before it opens the live chat route.
     */
    @SerializedName("easpd")
    private String imPassword;
    /**
     * The adapter and the fragment both copy vid, accessKeyId, accessKeySecret and securityToken
     * as a group into a VidSts source.
     */
    private String accessKeyId;
    private String securityToken;
    private String vid;
    private String accessKeySecret;
    private String playauth;
    /**
     * The fragment passes this as the second element of the pair it hands to play().
     */
    private double progress;
    private int sceneType;
    private int liveStatus;
    private String realLiveTime;

    public boolean isThirdPlatform() {
        return thirdPlatform == 1;
    }

    public String getThirdPlatformAddress() {
        return thirdPlatformAddress;
    }

    public String getPlayAddress() {
        return playAddress;
    }

    public String getImPassword() {
        return imPassword;
    }

    public void setPlayAddress(String playAddress) {
        this.playAddress = playAddress;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public int getInBlackRoster() {
        return inBlackRoster;
    }

    public void setInBlackRoster(int inBlackRoster) {
        this.inBlackRoster = inBlackRoster;
    }

    public int getInSpeakForbidRoster() {
        return inSpeakForbidRoster;
    }

    public void setInSpeakForbidRoster(int inSpeakForbidRoster) {
        this.inSpeakForbidRoster = inSpeakForbidRoster;
    }

    public List<StickyMessage> getLiveNews() {
        return liveNews;
    }

    public void setLiveNews(List<StickyMessage> liveNews) {
        this.liveNews = liveNews;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }


    public String getPlayauth() {
        return playauth;
    }

    public void setPlayauth(String playAuth) {
        this.playauth = playAuth;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getRealLiveTime() {
        return realLiveTime;
    }

    public void setRealLiveTime(String realLiveTime) {
        this.realLiveTime = realLiveTime;
    }

    /**
     * Each of these three flags counts only the value 1 as set, so 0, negative numbers and any
     * other code all read as false.
     */
    public boolean isMuted() {
        return inSpeakForbidRoster == 1;
    }

    public boolean isBanned() {
        return inBlackRoster == 1;
    }

    public boolean isLive() {
        return liveStatus == 1;
    }
}
