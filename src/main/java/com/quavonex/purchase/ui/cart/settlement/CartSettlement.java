/*
 * Holds the settlement that the server computes for a set of goods: the goods total, the amount
 * payable, the balance, and the deductions from coupons, special discounts, purchased content,
 * coins and points. Gson fills the fields, with SerializedName mapping the server's JSON keys onto
 * the field names. The cart screen uses it as a price preview. The confirmation screen shows it
 * and passes its ids and amounts back into the order submission.
 */
package com.quavonex.purchase.ui.cart.settlement;

import com.google.gson.annotations.SerializedName;
import com.quavonex.purchase.ui.cart.CouponItem;
import com.quavonex.purchase.ui.cart.GoodsItem;

import java.util.ArrayList;
import java.util.List;

public class CartSettlement {

    private List<GoodsItem> list;                     // 商品
    private int id;
    @SerializedName("price")
    private double price;                       // 商品总价
    @SerializedName("amountPayable")
    private double totalPrice;                  // 应付金额
    private double balance;                     // 余额
    private String campaignIds;                 // 活动ids
    @SerializedName("silver")
    private double coinAmount;
    @SerializedName("buyPrice")
    private double deductedFromPurchasedContent;// 已购内容自动抵扣
    @SerializedName("reductionPrice")
    private double specialDiscount;             // 优惠金额
    @SerializedName("couponDeductionPrice")
    private double deductedFromCoupon;          // 优惠券抵扣
    /**
     * Passed back unchanged, together with campaignIds, when the order is submitted.
     */
    private String commodityIds;                // 商品ids
    @SerializedName("usableCoupon")
    private List<CouponItem> availableCouponList;    // 可用优惠券
    @SerializedName("unusableCoupon")
    private List<CouponItem> unavailableCouponList;  // 不可用优惠券
    @SerializedName("integral")
    private int pointsAmount;                         // 积分

    public int getId() {
        return id;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getBalance() {
        return balance;
    }

    public double getDeductedFromPurchasedContent() {
        return deductedFromPurchasedContent;
    }

    public double getSpecialDiscount() {
        return specialDiscount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(double coinAmount) {
        this.coinAmount = coinAmount;
    }

    public double getDeductedFromCoupon() {
        return deductedFromCoupon;
    }
    public int getPointsAmount() {
        return pointsAmount;
    }

    public String getCommodityIds() {
        return commodityIds;
    }
    public String getCampaignIds() {
        return campaignIds;
    }

    /**
     * May return null when the JSON has no list.
     */
    public List<GoodsItem> getList() {
        return list;
    }

    public void setList(List<GoodsItem> list) {
        this.list = list;
    }

    /**
     * Replaces a missing list with an empty one and keeps it, so callers can call isEmpty or size
     * directly.
     */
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
