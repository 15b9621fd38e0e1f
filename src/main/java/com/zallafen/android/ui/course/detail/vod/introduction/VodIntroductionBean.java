/*
 * Holds the course introduction returned by the server. Gson maps JSON keys onto display-named
 * fields through @SerializedName. The class inherits the coupon tag, marketing campaign and
 * price-visibility getters that the introduction page also uses. Its own getters resolve prices
 * and lecturer fields with fallbacks, so the page can bind them directly.
 */
package com.zallafen.android.ui.course.detail.vod.introduction;

import com.google.gson.annotations.SerializedName;
import com.quavonex.common.bean.CampaignIntroductionBean;

public class VodIntroductionBean extends CampaignIntroductionBean {
    @SerializedName("name")
    private String courseTitle;// 课程标题
    @SerializedName("teacherName")
    private String courseLecturer; // 课程主讲人
    @SerializedName("teacherIntroduce")
    private String lecturerIntroduction; // 讲师介绍
    @SerializedName("teachingGrade")
    private String teacherScore; // 讲师评分
    @SerializedName("introduce")
    private String courseIntroduction;  // 课程介绍,富文本
    @SerializedName("plan")
    private String courseSchedule; // 课程安排,富文本
    @SerializedName("discountPrice")
    private Double discountPrice;// 课程优惠价格
    @SerializedName("price")
    private Double coursePrice;// 课程原价
    @SerializedName("unlockSize")
    private String purchasedCount; // 已购买人数
    @SerializedName("playCount")
    private int viewCount;// 课程被观看的总次数
    @SerializedName("profilePath")
    private String lecturerAvatar; // 讲师头像
    @SerializedName("coverPath")
    private String courseCover;// 课程封面
    @SerializedName("teachingDuration")
    private String courseDuration; //  授课时长
    private int rightsType; // 课程是否有优惠,rightsType = 1,有优惠

    @SerializedName("payType")
    private int payType; // 课程支付类型

    private int goodsId;
    private int goodsType; // 课程类型

    private Integer questionCatalogId;
    private Integer questionCatalogType;

    private int unlockType; // 试听检测标识
    private int gradeAmount; // 评分人数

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

    /**
     * The price a buyer pays now: the discount price when hasDiscount holds, otherwise the list
     * price, with a missing price read as 0. For example, rightsType 1 with discountPrice 59.0 and
     * price 99.0 gives 59.0; with rightsType 0 it gives 99.0.
     */
    public double getCurrentPrice() {
        if (hasDiscount()) {
            return discountPrice;
        } else {
            return coursePrice == null ? 0 : coursePrice;
        }
    }

    /**
     * Returns the list price, or 0 when it is absent, whether or not a discount applies.
     */
    public double getOriginalPrice() {
        if (hasDiscount()) {
            return coursePrice == null ? 0 : coursePrice;
        } else {
            return coursePrice == null ? 0 : coursePrice;
        }
    }

    /**
     * A discount counts only when rightsType is 1 and a discount price was sent. That second
     * condition is what lets getCurrentPrice unbox discountPrice without its own null check.
     */
    public boolean hasDiscount() {
        return rightsType == 1 && discountPrice != null;
    }


    /**
     * A null avatar becomes an empty string; getDesignerIntroduction applies the same fallback.
     */
    public String getDesignerAvatar() {
        return lecturerAvatar == null ? "" : lecturerAvatar;
    }

    public String getDesignerName() {
        return courseLecturer;
    }

    /**
     * String concatenation turns a missing score into the text "null".
     */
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
        return lecturerIntroduction == null ? "" : lecturerIntroduction;
    }

    public String getLecturerName() {
        return courseLecturer;
    }

    /**
     * Unboxes discountPrice directly, without the hasDiscount guard that getCurrentPrice uses.
     */
    public double getNormalPrice() {
        return discountPrice;
    }
}
