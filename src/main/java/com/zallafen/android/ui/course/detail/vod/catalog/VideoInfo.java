/*
 * Gson model for a section's video: its id, its duration and a cover read from the coverURL key,
 * exposed through getters only.
 */
package com.zallafen.android.ui.course.detail.vod.catalog;

import com.google.gson.annotations.SerializedName;

/**
 * 小节的视频信息。
 */
public class VideoInfo {
    private String videoId;
    private double duration;
    @SerializedName("coverURL")
    private String cover;

    public String getVideoId() {
        return videoId;
    }

    public double getDuration() {
        return duration;
    }

    public String getCover() {
        return cover;
    }
}
