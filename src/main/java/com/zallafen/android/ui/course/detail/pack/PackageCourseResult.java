/*
 * Gson model for one titled group of package courses.
 */
package com.zallafen.android.ui.course.detail.pack;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程包里的一组课程。
 */
public class PackageCourseResult {
    @SerializedName("name")
    private String title;
    @SerializedName("courses")
    private List<PackageCourseBean> list;

    public String getTitle() {
        return title;
    }

    public List<PackageCourseBean> getList() {
        // A missing courses key gives a fresh empty list on each call, so callers can iterate
        // without null checks, but anything added to it is lost.
        return list == null ? new ArrayList<>() : list;
    }
}
