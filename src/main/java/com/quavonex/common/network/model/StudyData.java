/*
 * Plain model of a user's study statistics, mapped by Gson from the JSON keys studyDays,
 * studyHours and myCourseCount into day, hour and course counts that the getters and setters
 * expose.
 */
package com.quavonex.common.network.model;

import com.google.gson.annotations.SerializedName;

public class StudyData {
    @SerializedName("studyDays")
    private int dayCount;
    /**
     * Hours are a float, unlike the two int counts, so fractional hours survive the JSON mapping.
     */
    @SerializedName("studyHours")
    private float hourCount;
    @SerializedName("myCourseCount")
    private int courseCount;

    public int getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public float getHourCount() {
        return hourCount;
    }

    public void setHourCount(float hourCount) {
        this.hourCount = hourCount;
    }
}
