/*
 * Gson-mapped entry of the user's course list: raw fields come from the server names in the
 * annotations, and derived checks sort an entry into package, live or recorded course and turn the
 * live status code into a label, icon and background drawable.
 */
package com.zallafen.android.ui.course.all;

import com.google.gson.annotations.SerializedName;
import com.zallafen.android.R;

public class MyCourse {
    private int id;
    @SerializedName("name")
    private String title;
    @SerializedName("url")
    private String cover;
    @SerializedName("overTime")
    private String expirationDate;
    @SerializedName("progressBar")
    private String studyProgress;
    @SerializedName("type")
    private int courseType;// 2课程包

    @SerializedName("playType")
    private int videoType;// 1录播 2直播
    private int liveStatus;// 1.直播中  2.已结束  其他为未开始

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        // A missing cover URL becomes an empty string, so the image loader gets a non-null value.
        return cover == null ? "" : cover;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getStudyProgress() {
        return studyProgress;
    }

    public boolean isCoursePackage() {
        return courseType == 2;
    }

    public boolean isLive() {
        // A package (type 2) is neither live nor recorded whatever its playType; type 2 with
        // playType 2 gives false here.
        return !isCoursePackage() && videoType == 2;
    }

    public boolean isVod() {
        return !isCoursePackage() && videoType == 1;
    }

    public boolean isReview() {
        return liveStatus == 2;
    }

    public String getLiveStateStr() {
        if (liveStatus == 1) {
            return "直播中";
        } else {
            // All three live-state getters share one mapping: 1 is on air, 2 is ended, any other
            // value, including the default 0, is not started.
            return liveStatus == 2 ? "已结束" : "未开始";
        }
    }

    public int getLiveStateIcon() {
        if (liveStatus == 1) {
            return R.drawable.ic_live_on_air;
        } else {
            return liveStatus == 2 ? R.drawable.ic_live_review : R.drawable.ic_live_not_started;
        }
    }

    public int getLiveStateBg() {
        if (liveStatus == 1) {
            return R.drawable.live_on_air_bg;
        } else {
            return liveStatus == 2 ? R.drawable.live_review_bg : R.drawable.live_not_started_bg;
        }
    }
}
