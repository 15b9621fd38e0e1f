/*
 * Holds the priced summary for a group-buy order, which Gson fills from the JSON keys named in the
 * SerializedName annotations: course name and cover, several prices and deductions, the amount
 * payable, points used, the user's balance, and lists of purchased content and of usable and
 * unusable coupons. Every value is stored as received, and no getter derives the payable amount
 * from the other figures. The list getters replace a missing list with an empty ArrayList kept in
 * the field, so repeated calls return the same instance and callers never see null.
 */
package com.quavonex.purchase.ui.groupbuy;

import com.google.gson.annotations.SerializedName;
import com.quavonex.purchase.network.CourseContent;
import com.quavonex.purchase.ui.cart.CouponItem;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyOrder {

    @SerializedName("commodityId")
    private int itemId; // 商品id（团购需要）

    /**
     * With no annotation, Gson matches this field to the JSON key of the same name; balance below
     * is read the same way.
     */
    private String campaignIds; // 活动ids（团购需要）

    @SerializedName("name")
    private String courseName; // 课程名

    @SerializedName("url")
    private String courseCover; // 课程封面

    /**
     * Kept apart from deductedFromPoints and pointsAmount: each comes from its own key, and
     * nothing here relates them.
     */
    @SerializedName("deductionPrice")
    private double pointsDeductibleAmount; // 积分抵扣金额

    @SerializedName("originalPrice")
    private double originalPrice; // 课程原价格

    @SerializedName("price")
    private double currentPrice; // 课程现价

    @SerializedName("buyPrice")
    private double deductedFromPurchasedContent; // 已购抵扣的价格

    @SerializedName("bondedIntegral")
    private double deductedFromPoints; // 积分抵扣

    @SerializedName("amountPayable")
    private double finalPrice; // 应付金额

    private double balance; // 用户余额

    @SerializedName("size")
    private int purchasedContentCount; // 已购内容数量

    @SerializedName("integral")
    private int pointsAmount; // 使用的积分

    @SerializedName("includeVos")
    private List<CourseContent> contentList; // 已购内容列表

    @SerializedName("reductionPrice")
    private double specialDiscount; // 专享价减免金额

    @SerializedName("couponDeductionPrice")
    private double deductedFromCoupon; // 优惠券抵扣金额

    @SerializedName("usableCoupon")
    private List<CouponItem> availableCouponList; // 可使用优惠券列表

    @SerializedName("unusableCoupon")
    private List<CouponItem> unavailableCouponList; // 不可使用优惠券列表

    public int getItemId() {
        return itemId;
    }

    public String getCampaignIds() {
        return campaignIds;
    }

    public String getCourseName() {
        return courseName;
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

    public int getPointsAmount() {
        return pointsAmount;
    }

    public List<CourseContent> getContentList() {
        // The new list is stored in the field, so items a caller adds stay in this order object.
        if (contentList == null) {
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

    public List<CouponItem> getAvailableCouponList() {
        if (availableCouponList == null) {
            availableCouponList = new ArrayList<>();
        }
        return availableCouponList;
    }

    public List<CouponItem> getUnavailableCouponList() {
        if (unavailableCouponList == null) {
            unavailableCouponList = new ArrayList<>();
        }
        return unavailableCouponList;
    }
}
