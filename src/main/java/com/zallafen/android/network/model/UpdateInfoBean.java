package com.zallafen.android.network.model;

/**
 * The newest app version: its code and name, what changed, where to get it, and whether it is
 * forced (isForce 1).
 */
public class UpdateInfoBean {
    private int versionCode;
    private String versionName;
    private String content;
    private String downloadUrl;
    private int isForce;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Only isForce 1 makes the update forced; 0 or any other value leaves it optional.
     */
    public boolean isForce() {
        return isForce == 1;
    }
}
