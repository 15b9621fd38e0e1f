/*
 * Represents one home section with a title, type code, style, web link and course list.
 * HomeAdapter reads getType and getCourseList to choose the row layout. getSort ranks the section
 * by its type's place in a fixed list of type codes.
 */
package com.zallafen.android.ui.home;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class HomeSectionBean {

    public static final int TYPE_RECOMMEND_COURSE = 1;
    public static final int TYPE_SPECIAL_COURSE = 2;//专属课程
    public static final int TYPE_BOOK = 5;//教辅
    public static final int TYPE_FREE_COURSE = 6;//免费课程
    public static final int TYPE_POINTS_COURSE = 7;//积分课程

    @SerializedName("name")
    private String title;
    private int type;//类型
    @SerializedName("weburl")
    private String webUrl;
    private int style;//风格
    @SerializedName("list")
    private List<HomeCourseBean> courseList;
    @SerializedName("includeCourseIds")
    private List<Integer> ids;
    /**
     * Fixed ranking of type codes read by getSort; codes 5, 6 and 7 are not in it.
     */
    private List<Integer> sortIndex = Arrays.asList(0,2, 10,1,3, 4);

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStyle() {
        return style;
    }

    public String getWebUrl() {
        // A null link becomes an empty string; the setter stores whatever it is given.
        return webUrl == null ? "" : webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public List<HomeCourseBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<HomeCourseBean> courseList) {
        this.courseList = courseList;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    /**
     * Returns the index of type in sortIndex, or -1 when it is absent. Example: type 10 gives 2,
     * type 1 gives 3 and type 5 gives -1, so an ascending sort puts unlisted types first.
     */
    public int getSort() {
        return sortIndex.indexOf(type);
    }
}
