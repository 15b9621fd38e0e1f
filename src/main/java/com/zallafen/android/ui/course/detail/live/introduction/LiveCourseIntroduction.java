/*
 * Describes a live course's detail page as the server returns it. Gson maps it, renaming the
 * server keys to course and lecturer terms, and it sits on top of the campaign fields of its
 * parent class. Getters turn raw values into display-ready forms: the live status code becomes a
 * label, nullable prices become a current and an original price that fall back to 0.0, and a
 * missing avatar or introduction becomes an empty string. The introduction fragment reads these
 * getters to fill its views and to pass teacher, question and unlock data on to the shared view
 * models.
 */
package com.zallafen.android.ui.course.detail.live.introduction;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.quavonex.common.bean.CampaignIntroductionBean;

public class LiveCourseIntroduction extends CampaignIntroductionBean {
    @SerializedName("name")
    private String courseTitle; // 课程名称
    /**
     * Kept as text from the size key and shown as it is in the purchased-count line.
     */
    @SerializedName("size")
    private String purchasedCount; // 课程已购人数
    @SerializedName("coverPath")
    private String courseCover; // 课程封面
    @SerializedName("playCount")
    private int viewCount;      // 课程浏览数
    @SerializedName("introduce")
    private String courseIntroduction;
    @SerializedName("proportion")
    private String courseProgress;           // 课程进度
    @SerializedName("planDescription")
    private String courseSchedule;            // 课程计划
    /**
     * Boxed so an absent price stays null; getCurrentPrice and getOriginalPrice substitute 0.0 for
     * it.
     */
    @SerializedName("originalPrice")
    private Double coursePrice; // 课程原价
    /**
     * Null means there is no discount; hasDiscount is only this null check.
     */
    @SerializedName("discountPrice")
    private Double discountPrice; // 课程现价
    @SerializedName("payType")
    private int payType;         // 支付类型
    @SerializedName("teacherName")
    private String courseLecturer;    // 课程讲师
    @SerializedName("profilePath")
    private String lecturerAvatar;     // 讲师头像
    @SerializedName("teacherIntroduce")
    private String lecturerIntroduction;   // 讲师简介
    @SerializedName("teachingGrade")
    private String teacherScore;         // 讲师评分
    /**
     * Has no SerializedName, so Gson reads it from the key gradeAmount; the same holds for the
     * fields below it.
     */
    private int gradeAmount;      // 评价人数
    @SerializedName("teachingDuration")
    private String courseDuration; // 授课时长

    private int liveStatus; // 直播状态
    private int isApply; // 是否参与申请
    private int goodsId; // 课程ID
    private int goodsType; // 课程类型
    private int unlockType; // 解锁方式

    /**
     * Boxed so a missing value stays null when it is handed to the activity view model in
     * setQuestionInfo.
     */
    private Integer questionCatalogId;
    private Integer questionCatalogType;

    public String getLiveStateStr() {
        // Any status other than 1 or 2, including 0 and unknown codes, is labelled as not started.
        if (liveStatus == 1) {
            return "直播中";
        } else if (liveStatus == 2) {
            return "直播已结束";
        } else {
            return "直播未开始";
        }
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getPurchasedCount() {
        return purchasedCount;
    }

    public String getCourseIntroduction() {
        return courseIntroduction;
    }

    public String getCourseSchedule() {
        return courseSchedule;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getUnlockType() {
        return unlockType;
    }

    public Integer getQuestionCatalogId() {
        return questionCatalogId;
    }

    public Integer getQuestionCatalogType() {
        return questionCatalogType;
    }

    public String getCourseProgress() {
        return courseProgress;
    }

    public boolean isFree() {
        // Compares only the discounted price with zero; the original price plays no part.
        return discountPrice == 0.0;
    }

    public boolean hasApplied() {
        return isApply == 1;
    }

    public double getCurrentPrice() {
        // A discount wins whenever one is present, even if it is higher than the original price.
        // For example, original 99 with discount 49 gives 49.0, original 99 with no discount gives
        // 99.0, and neither price gives 0.0.
        if (hasDiscount()) {
            return discountPrice;
        }

        if (coursePrice == null) return 0.0;
        return coursePrice;
    }

    public double getOriginalPrice() {
        if (coursePrice == null) return 0.0;
        return coursePrice;
    }

    public boolean hasDiscount() {
        return discountPrice!=null;
    }

    public String getDesignerAvatar() {
        return lecturerAvatar == null ? "" : lecturerAvatar;
    }

    public String getDesignerName() {
        return courseLecturer;
    }

    public String getDesignerScore() {
        return teacherScore + "";
    }

    public int getGradeAmount() {
        return gradeAmount;
    }

    public String getDesignerCourseDuration() {
        return courseDuration;
    }

    public String getDesignerIntroduction() {
        Log.d("ccc", "VodIntroductionBean.getDesignerIntroduction: " + lecturerIntroduction);
        // Returns an empty string instead of null, so the HTML renderer in the fragment always
        // receives text.
        return lecturerIntroduction == null ? "" : lecturerIntroduction;
    }

}
