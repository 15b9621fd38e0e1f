// Stand-in for Aliyun Player SDK: what the player knows about the loaded media.
package com.aliyun.player.nativeclass;

public class MediaInfo {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
