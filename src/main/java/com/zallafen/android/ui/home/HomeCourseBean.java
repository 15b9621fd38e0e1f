/*
 * Models one entry of a home section, filled by Gson, with fields for courses, study plans, books,
 * teachers and news in one class. SerializedName maps server keys onto fields. Getters derive
 * display values such as the price text and the free and live flags. Teacher and news data sit in
 * nested objects whose getters return 0 or an empty string when the object is absent.
 */
package com.zallafen.android.ui.home;

import com.google.gson.annotations.SerializedName;
import com.quavonex.common.util.StringUtil;
import com.zallafen.android.network.model.TeacherItem;

import java.util.List;

public class HomeCourseBean {

    private int id;
    @SerializedName("name")
    private String title;
    @SerializedName("url")
    private String cover;
    @SerializedName("weburl")
    private String webUrl;
    @SerializedName("subhead")
    private String description;
    private double price;
    /**
     * Boxed so a missing group price stays null; hasGroupBuy treats null, and any value of 0 or
     * below, as no group buy.
     */
    private Double groupPrice;
    @SerializedName("promotionsOverTime")
    private String activityEndTime;
    @SerializedName("majorName")
    private String tag;

    private int playType;
    private int type;
    /**
     * getParticipantCount, getFollowCount and getAppointmentCount all read size, so the three
     * always return the same number.
     */
    private int size;
    private int appointmentCount;

    private String source;
    /**
     * 是否营销：1-是，2-否
     */
    private Integer hasMarketingCampaign;

    @SerializedName("teachers")
    private List<TeacherItem> teachers;

    /*study plan*/
    private String startTime;
    //是否免费：0-否，1-是
    private int isFree;
    private String teacherProfilePath;
    private String teacherName;

    /*teacher*/
    private Teacher teacher;
    static class Teacher {
        private int id;
        private String name;
        @SerializedName("profilePath")
        private String cover;
        @SerializedName("tag")
        private String degree;
        @SerializedName("teacherIntroduce")
        private String description;
    }

    /*news*/
    private News news;
    static class News {
        private int id;
        @SerializedName("pic")
        private String cover;
        @SerializedName("title")
        private String title;
        @SerializedName("source")
        private String source;
        @SerializedName("createTime")
        private String date;
    }


    public String getWebUrl() {
        return webUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public int getParticipantCount() {
        return size;
    }

    public List<TeacherItem> getTeachers() {
        return teachers;
    }

    public String getDescription() {
        return description;
    }
//------------------------------------------------------------

    public int getCourseId() {
        return id;
    }

    /**
     * The group price wins when present; otherwise a price of 0 or below shows 免费. Example: price
     * 99 with groupPrice 79 formats 79, and price 0 with no group price gives 免费.
     */
    public String getCurrentPrice() {
        if (hasGroupBuy()) {
            return StringUtil.numberFormat("￥%s", groupPrice);
        } else if (price <= 0) {
            return "免费";
        } else {
            return StringUtil.numberFormat("￥%s", price);
        }
    }

    /**
     * Returns the full price only when a group price applies, otherwise 0. Example: price 99 with
     * groupPrice 79 gives 99, and price 99 alone gives 0.
     */
    public double originPrice() {
        return hasGroupBuy() ? price : 0;
    }

    public boolean hasGroupBuy() {
        return groupPrice != null && groupPrice > 0;
    }

    public boolean isLive(){
        return playType == 2;
    }

    /**
     * Checks price only and does not look at groupPrice.
     */
    public boolean isFree(){
        return price <= 0;
    }

    public boolean isCoursePackage(){
        return type == 2;
    }

    public int getFollowCount() {
        return size;
    }

    public String getActivityEndTime() {
        // A null end time becomes an empty string, so callers can bind it directly.
        return activityEndTime == null ? "" : activityEndTime;
    }

    public String getSource() {
        return source;
    }

    public String getTag() {
        return tag;
    }

    /**
     *
     * StudyPlan
     *
     */

    public String getStudyPlanTime(){
        return startTime;
    }

    public String getStudyPlanTeacherName(){
        return teacherName;
    }

    public String getStudyPlanTeacherAvatar(){
        return teacherProfilePath;
    }

    /**
     * Only an isFree value of 1 counts as free; 0 or any other number does not.
     */
    public boolean isStudyPlanFree(){
        return isFree == 1;
    }

    /**
     *
     * Book
     *
     */
    public int getAppointmentCount(){
        return size;
    }

    /**
     *
     * teacher
     *
     */
    public int getTeacherId(){
        // The teacher getters fall back to 0 or an empty string only when the teacher object is
        // missing. A teacher that is present but has a null field still returns null.
        return teacher == null ? 0 : teacher.id;
    }

    public String getTeacherName(){
        return teacher == null ? "" : teacher.name;
    }

    public String getTeacherCover(){
        return teacher == null ? "" : teacher.cover;
    }

    public String getTeacherDegree(){
        return teacher == null ? "" : teacher.degree;
    }

    public String getTeacherIntroduction(){
        return teacher == null ? "" : teacher.description;
    }

    /**
     * news
     * */
    public int getNewsId(){
        // The news getters work the same way: 0 or an empty string when news is missing, and the
        // raw field, even null, when it is present.
        return news == null ? 0 : news.id;
    }

    public String getNewsCover(){
        return news == null ? "" : news.cover;
    }

    public String getNewsTitle(){
        return news == null ? "" : news.title;
    }

    public String getNewsSource(){
        return news == null ? "" : news.source;
    }

    public String getNewsDate(){
        return news == null ? "" : news.date;
    }
}
