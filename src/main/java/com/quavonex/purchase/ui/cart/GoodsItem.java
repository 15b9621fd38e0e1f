package com.quavonex.purchase.ui.cart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One course in the cart; id is the cart entry, goodsId and goodsType the course it holds. The
 * selected flag lives only on the client.
 */
public class GoodsItem implements Serializable {
    private int id;
    private int goodsId;
    private int goodsType;
    private String name;
    @SerializedName("coverPath")
    private String cover;
    private double price;
    // 1: 有可领优惠券
    private int couponTag;
    // 1: 参加满减
    private int reductionTag;
    // 1: 参加限时折扣
    private int discountTag;
    /**
     * transient keeps selected out of Gson and out of Java serialization. It is false after
     * parsing or after being passed as a Serializable.
     */
    private transient boolean selected;

    public int getId() {
        return id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public double getPrice() {
        return price;
    }

    public boolean hasCoupon() {
        // Only the value 1 counts; 0 or any other value means no tag.
        return couponTag == 1;
    }

    public boolean hasReduction() {
        return reductionTag == 1;
    }

    public boolean hasDiscount() {
        return discountTag == 1;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
