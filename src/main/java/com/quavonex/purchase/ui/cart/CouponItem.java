/*
 * Maps a coupon record from JSON through Gson. Several getters derive their result from the type
 * and the status code instead of returning the stored field. A type of 2 marks a discount coupon
 * and any other value an amount-off coupon. The status codes decide the label text and the enable,
 * claimed, expired and share flags, and two coupons are equal when their ids match.
 */
package com.quavonex.purchase.ui.cart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

/**
 * 优惠券
 */
public class CouponItem implements Serializable {
    private int id;
    private int couponId;
    private String name;
    // 使用条件
    private String terms;
    // 有效期
    @SerializedName("indate")
    private String validityPeriod;
    // 使用条件
    @SerializedName("condition")
    private double amountThreshold;
    @SerializedName("denominations")
    private double denominations;
    // 折扣
    @SerializedName("discount")
    private double discount;
    // 类型 2:折扣，其他:满减
    @SerializedName("couponType")
    private int type;
    // 使用规则
    @SerializedName("instruction")
    private String rule;

    // 0.立即使用 1.已使用 2.已过期 3.已领取 其他.立即领取
    @SerializedName("usingStatus")
    private int status;

    private boolean enable;

    private boolean isSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    /**
     * The name field is not read; the label comes from the type alone.
     */
    public String getName() {
        if (isDiscount()) {
            return "折扣券";
        }
        return "满减券";
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A threshold of 0 or below gives the no-threshold text; otherwise it is printed with no
     * decimals, so 100.0 gives "满100可使用" and 99.5 rounds to "满100可使用".
     */
    public String getTerms() {
        if (amountThreshold <= 0) {
            return "无金额门槛";
        }

        return String.format(Locale.CHINA, "满%.0f可使用", amountThreshold);
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    /**
     * Type 2 returns the discount value; every other type returns the denominations value.
     */
    public double getAmount() {
        if (isDiscount()) {
            return discount;
        }
        return denominations;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public boolean isAlreadyHave() {
        return status == 3;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * The result depends only on status being 0, 3 or 4; the enable field is not consulted.
     */
    public boolean isEnable() {
        return status == 0 || status == 3 || status == 4;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isDiscount() {
        return type == 2;
    }

    public boolean isOutOfDate() {
        return status == 2;
    }

    public boolean canShare() {
        return status == 0 || status == 3;
    }

    public String getStatusStr() {
        // default falls through to case 4, so any unknown code, such as 7, reads "立即领取".
        switch (status) {
            default:
            case 4:
                return "立即领取";
            case 3:
                return "已领取";
            case 2:
                return "已过期";
            case 1:
                return "已使用";
            case 0:
                return "立即使用";
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CouponItem)) {
            return false;
        }
        CouponItem oj = (CouponItem) obj;

        return oj.getId() == id;
    }
}
