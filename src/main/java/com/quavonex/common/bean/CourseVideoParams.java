/*
 * Mutable holder for the parameters needed to play one course video: a vid, a playauth string, a
 * temporary access key id, secret and security token, and a playback progress. Fields are read and
 * written only through plain getters and setters with no checks. Each String therefore stays null,
 * and progress stays 0.0, until it is set.
 */
package com.quavonex.common.bean;

public class CourseVideoParams {

    private String accessKeyId;
    private String securityToken;
    private String vid;
    private String accessKeySecret;
    private double progress;

    private String playauth;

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

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public String getPlayauth() {
        return playauth;
    }

    public void setPlayauth(String playauth) {
        this.playauth = playauth;
    }

}
