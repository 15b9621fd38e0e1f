/*
 * Gson-mapped introduction of a course package. Many fields take different JSON keys through
 * SerializedName, and fields without the annotation use their own names as keys. The getters add
 * fallbacks: a null avatar or designer introduction becomes an empty string, and the current price
 * is the discount price when one was sent, otherwise the regular price.
 */
package com.zallafen.android.ui.course.detail.pack.introduction;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.quavonex.common.bean.CampaignIntroductionBean;

public class PackageCourseIntroductionBean extends CampaignIntroductionBean {

    // 课程标题
    @SerializedName("name")
    private String courseTitle;

    /**
     * This same field backs both getCourseLecturer and getDesignerName.
     */
    @SerializedName("teacherName")
    private String courseLecturer;

    // 原价
    @SerializedName("price")
    private double coursePrice;

    // 现价
    @SerializedName("discountPrice")
    private Double discountPrice;

    @SerializedName("introduce")
    private String courseIntroduction;

    @SerializedName("plan")
    private String courseSchedule;

    /**
     * Kept as a String from the unlockSize key and inserted into the purchase-count text as it is.
     */
    @SerializedName("unlockSize")
    private String purchasedCount;

    /**
     * No annotation, so Gson reads the JSON key goodsId directly; the same holds for goodsType and
     * unlockType.
     */
    private int goodsId;

    // 商品类型
    private int goodsType;

    @SerializedName("coverPath")
    private String courseCover;

    // 解锁类型
    private int unlockType;

    // 免费 收费
    @SerializedName("payType")
    private int payType;

    @SerializedName("profilePath")
    private String lecturerAvatar;

    @SerializedName("teachingGrade")
    private String courseScore;

    @SerializedName("gradeAmount")
    private int viewCount;

    @SerializedName("teachingDuration")
    private String courseDuration;

    @SerializedName("teacherIntroduce")
    private String lecturerIntroduction;

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getCourseLecturer() {
        return courseLecturer;
    }

    /**
     * Boxes the primitive price, so the result is never null.
     */
    public Double getCoursePrice() {
        return coursePrice;
    }

    public Double getDiscountPrice() {
        return discountPrice;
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

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getUnlockType() {
        return unlockType;
    }

    public String getDesignerAvatar() {
        return lecturerAvatar == null ? "" : lecturerAvatar;
    }

    public String getDesignerName() {
        return courseLecturer;
    }

    public String getDesignerCourseScore() {
        // Concatenating with an empty string turns a null score into the text null.
        return courseScore + "";
    }

    public int getDesignerViewCount() {
        return viewCount;
    }

    public String getDesignerCourseDuration() {
        return courseDuration;
    }

    public String getDesignerIntroduction() {
        // Logs the raw value at debug level on every call.
        Log.d("ccc", "VodIntroductionBean.getDesignerIntroduction: " + this.lecturerIntroduction);
        return lecturerIntroduction == null ? "" : lecturerIntroduction;
    }

    public boolean hasDiscountPrice() {
        return discountPrice != null;
    }

    public double getOriginalPrice() {
        return coursePrice;
    }

    public double getCurrentPrice() {
        // With price 199 and discountPrice 99 this returns 99, and with discountPrice absent it
        // returns 199; unboxing is reached only after the null check.
        return hasDiscountPrice() ? discountPrice : coursePrice;
    }
}
