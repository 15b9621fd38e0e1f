/*
 * Holds the server's settlement quote for a course purchase, filled by Gson. Each SerializedName
 * maps a server key onto a clearer field name, and getters expose the values read-only. The course
 * settlement screen reads the price, discount and deduction amounts to build its price breakdown
 * and sends some of them back when the order is submitted. The point purchase screen reads the
 * points amount, points balance and content list. Unannotated fields such as list, commodityIds,
 * sectionName, balance and campaignIds are matched by their own names.
 */
package com.quavonex.purchase.ui.settlement;

import com.google.gson.annotations.SerializedName;
import com.quavonex.purchase.network.ChildGoodsInfo;
import com.quavonex.purchase.network.CourseContent;

import java.util.ArrayList;
import java.util.List;

public class CourseSettlement {
    @SerializedName("name")
    private String courseName;
    @SerializedName("commodityInfoList")
    private List<ChildGoodsInfo> discountCourseList;
    private List<ChildGoodsInfo> list;
    private String commodityIds;
    @SerializedName("code")
    private String inviteCode;
    private String sectionName;
    @SerializedName("url")
    private String courseCover;
    @SerializedName("bondedIntegral")
    private double deductedFromPoints;
    @SerializedName("buyPrice")
    private double deductedFromPurchasedContent;
    @SerializedName("deductionPrice")
    private double pointsDeductibleAmount;
    @SerializedName("originalPrice")
    private double originalPrice;
    @SerializedName("size")
    private int purchasedContentCount;
    @SerializedName("price")
    private double currentPrice;
    @SerializedName("amountPayable")
    private double finalPrice;
    /**
     * Has no SerializedName, so it is filled only when the response carries a key named exactly
     * "balance".
     */
    private double balance;
    private String campaignIds;
    private List<ChildGoodsInfo> courseListByActivity;
    /**
     * Public and without a getter, so callers read this flag directly; it stays 0 when the key is
     * absent.
     */
    public int isReceiveAddress;

    @SerializedName("userInte")
    private int pointsBalance;
    @SerializedName("silver")
    private double coinAmount;
    @SerializedName("reductionPrice")
    private double specialDiscount;
    @SerializedName("couponDeductionPrice")
    private double deductedFromCoupon;
    @SerializedName("includeVos")
    private List<CourseContent> contentList;
    @SerializedName("integral")
    private double pointsAmount;
    @SerializedName("discounts")
    private double inviteCodeDiscount;
    @SerializedName("practicalDiscounts")
    private double deductedFromInviteCode;

    /**
     * A positive value makes the settlement screen swap the invite-code entry button for the
     * discount row; deductedFromInviteCode drives a separate deduction row.
     */
    public double getInviteCodeDiscount() {
        return inviteCodeDiscount;
    }

    public double getDeductedFromInviteCode() {
        return deductedFromInviteCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }



    public String getCourseName() {
        return courseName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public double getPointsDeductibleAmount() {
        return pointsDeductibleAmount;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    /**
     * Returns currentPrice, the same as getCurrentPrice, not finalPrice; the settlement screen
     * labels finalPrice as the total.
     */
    public double getTotalPrice() {
        return currentPrice;
    }

    public double getDeductedFromPurchasedContent() {
        return deductedFromPurchasedContent;
    }

    public double getDeductedFromPoints() {
        return deductedFromPoints;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public double getBalance() {
        return balance;
    }

    public int getPurchasedContentCount() {
        return purchasedContentCount;
    }

    public double getPointsAmount() {
        return pointsAmount;
    }

    public int getPointsBalance() {
        return pointsBalance;
    }

    public double getCoinAmount() {
        return coinAmount;
    }

    /**
     * Creates and stores an empty list on the first call when the key was absent, so later calls
     * return that same list. SettlementContentAdapter can therefore always be given a non-null
     * list.
     */
    public List<CourseContent> getContentList() {
        if(contentList == null){
            contentList = new ArrayList<>();
        }
        return contentList;
    }

    public double getSpecialDiscount() {
        return specialDiscount;
    }

    public double getDeductedFromCoupon() {
        return deductedFromCoupon;
    }

    public String getCampaignIds() {
        return campaignIds;
    }

    /**
     * Unlike the other accessors it has no "get" prefix, and it returns null when the server sent
     * no courseListByActivity.
     */
    public List<ChildGoodsInfo> childGoodsList() {
        return courseListByActivity;
    }

    public List<ChildGoodsInfo> getList() {
        return list;
    }

    public String getCommodityIds() {
        return commodityIds;
    }

    public List<ChildGoodsInfo> getDiscountCourseList() {
        return discountCourseList;
    }
}
