/*
 * Gson model of one goods entry in an order; getJumpTag returns level and getJumpId returns
 * goodsId.
 */
package com.quavonex.purchase.ui.order;

import com.google.gson.annotations.SerializedName;

public class GoodsInfo {

    private int level;
    private int playType;
    @SerializedName("coverPath")
    private String cover;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private double price;
    private int goodsId;

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getJumpTag() {
        return level;
    }

    public boolean isLiveCourse() {
        // Only playType 2 counts as live, so a missing key, read as the default 0, gives false.
        return playType == 2;
    }

    public int getJumpId() {
        return goodsId;
    }

}
