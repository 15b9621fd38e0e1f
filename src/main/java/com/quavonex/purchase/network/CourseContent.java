/*
 * Holds one course as decoded from a response by Gson, with its name, price and a purchase flag
 * exposed as a boolean.
 */
package com.quavonex.purchase.network;

import com.google.gson.annotations.SerializedName;

public class CourseContent {
    private String name;
    private double price;
    @SerializedName("isBuy")
    private int purchasedTag;  //1 已购买


    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    /**
     * 是否已购买
     */
    public boolean hasPurchased(){
        // Gson fills purchasedTag from the JSON key isBuy. Any value other than 1, including 0 or
        // an absent key, reads as not purchased.
        return purchasedTag==1;
    }
}
