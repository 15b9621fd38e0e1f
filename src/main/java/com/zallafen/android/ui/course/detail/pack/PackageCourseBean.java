/*
 * Gson model for a course inside a package; the name and coverPath keys land in title and cover,
 * and the getters only read, so parsing is the sole writer.
 */
package com.zallafen.android.ui.course.detail.pack;

import com.google.gson.annotations.SerializedName;

/**
 * 课程包里的一门课程。
 */
public class PackageCourseBean {
    private int id;
    @SerializedName("name")
    private String title;
    private String lecturer;
    @SerializedName("coverPath")
    private String cover;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLecturer() {
        return lecturer;
    }

    public String getCover() {
        return cover;
    }
}
