/*
 * Holds a course's details, with plain getters and setters. The price is kept as a nullable
 * discount plus a base price. getCurrentPrice picks the price that applies, and getPriceString
 * turns it into display text.
 */
package com.zallafen.android.ui.course.detail.vod;

import java.util.List;

public class CourseInfo {
    /**
     * isBuy and isCollect are stored as ints rather than booleans.
     */
    private int isBuy;
    private int playCount;
    private String coverPath;
    private int unlockCount;
    private String teacherName;
    /**
     * Boxed so that a missing discount stays null, which getCurrentPrice reads as no discount.
     */
    private Double discountPrice;
    private double price;
    private String name;
    private int isCollect;
    private Object subhead;
    private List<Integer> relateNodeIds;
    private String courseInfo;
    private String teachingTime;
    private boolean isEnough;

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getUnlockCount() {
        return unlockCount;
    }

    public void setUnlockCount(int unlockCount) {
        this.unlockCount = unlockCount;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public Double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public Object getSubhead() {
        return subhead;
    }

    public void setSubhead(Object subhead) {
        this.subhead = subhead;
    }

    public List<Integer> getRelateNodeIds() {
        return relateNodeIds;
    }

    public void setRelateNodeIds(List<Integer> relateNodeIds) {
        this.relateNodeIds = relateNodeIds;
    }

    public String getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(String courseInfo) {
        this.courseInfo = courseInfo;
    }

    public String getTeachingTime() {
        return teachingTime;
    }

    public void setTeachingTime(String teachingTime) {
        this.teachingTime = teachingTime;
    }

    public boolean isEnough() {
        return isEnough;
    }

    public void setEnough(boolean enough) {
        isEnough = enough;
    }

    /**
     * Example: a discount of 19.9 with a price of 49 gives 19.9; with the discount null the result
     * is 49. A discount of 0 is still used, because only null falls back to price.
     */
    public double getCurrentPrice() {
        if (discountPrice != null)
            return discountPrice;
        else
            return price;
    }

    /**
     * Zero or negative prices give the free label; any other price is formatted with the ￥ prefix
     * and two decimals, so 12.5 becomes "￥12.50". This String.format call uses the default locale.
     */
    public String getPriceString() {
        if (getCurrentPrice() <= 0)
            return "免费";
        else
            return String.format("￥%.2f", getCurrentPrice());
    }
}
