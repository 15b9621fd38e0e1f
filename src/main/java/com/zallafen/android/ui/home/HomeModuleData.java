/*
 * Describes one home module shortcut and decides where a tap on it leads. type picks the kind of
 * jump and moduleType picks the native screen, so each native jumpTo check tests both. The string
 * getters replace null with an empty string.
 */
package com.zallafen.android.ui.home;

import com.google.gson.annotations.SerializedName;

public class HomeModuleData {
    /**
     * Holds 0, the type value that the native jumpTo checks below compare against.
     */
    private int jumpActivityType = 0;

    private int id;
    @SerializedName("title")
    private String text;
    @SerializedName("relateBizParam")
    private String ids;
    @SerializedName("iconPath")
    private String icon;
    @SerializedName("linkAddress")
    private String link;
    /**
     * 1：专属课程；2：活动课程；3：热销课程；4：热门图书；
     * 11：我的课程；12：我的每日任务；13：刷题库；14：商城购买；15：最新资讯；16：我的下载；17：模拟考试；18：班级名单；
     */
    @SerializedName("relateBizType")
    private int moduleType;

    /**
     * 0:原生; 1:H5; 2:活动课程列表; 3:微信小程序; 4:外部跳转;
     */
    @SerializedName("type")
    private int type;

    public String getText() {
        return text == null ? "" : text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIds() {
        return ids == null ? "" : ids;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public String getLink() {
        return link == null ? "" : link;
    }

    /**
     * Example: type 0 with moduleType 11 gives true here, while type 1 with moduleType 11 matches
     * jumpToWeb instead.
     */
    public boolean jumpToMyCourse() {
        return type == jumpActivityType && moduleType == 11;
    }

    public boolean jumpToDailyTask() {
        return type == jumpActivityType && moduleType == 12;
    }

    public boolean jumpToQuestionBank() {
        return type == jumpActivityType && moduleType == 13;
    }

    public boolean jumpToStore() {
        return type == jumpActivityType && moduleType == 14;
    }

    public boolean jumpToNews() {
        return type == jumpActivityType && moduleType == 15;
    }

    public boolean jumpToProfileDownload() {
        return type == jumpActivityType && moduleType == 16;
    }

    public boolean jumpToExamination() {
        return type == jumpActivityType && moduleType == 17;
    }

    public boolean jumpToGroupCourseList() {
        return type == jumpActivityType && moduleType == 18;
    }


    public boolean jumpToWeb() {
        return type == 1;
    }

    /**
     * type 2 course list
     * 1：专属课程；2：活动课程；
     * 3：热销课程；4：热门图书；
     * moduleType == 1 专属课程
     */

    public boolean jumpToCourseList() {
        // Only moduleType 1 under type 2 matches here; type 2 with any other moduleType matches
        // none of these checks.
        return type == 2 && moduleType == 1;
    }

    public boolean jumpToWXMiniProgram() {
        return type == 3;
    }
}
