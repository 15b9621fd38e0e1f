/*
 * Gson model of a course order for settlement; the order number is read from the JSON key tradeNo.
 */
package com.quavonex.purchase.ui.cart.settlement;

import com.google.gson.annotations.SerializedName;

public class CourseOrder {

    private int id;
    private double price;
    @SerializedName("tradeNo")
    private String orderNo;

    public int getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public String getOrderNo() {
        return orderNo;
    }

}
