/*
 * Holds the purchase status of one goods item read from JSON, where the isShow flag means the
 * purchase button is shown.
 */
package com.quavonex.edu.questionbank.catalog;

import com.google.gson.annotations.SerializedName;

public class ChapterPurchasedState {
    private int goodsId;
    private int goodsType;

    @SerializedName("isShow")
    private int purchaseButtonShowTag;

    @SerializedName("typeName")
    private String name;

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    /**
     * Only 0 counts as purchased, so any other value, not just 1, means not purchased.
     */
    public boolean hasPurchased() {
        return purchaseButtonShowTag == 0;
    }

    public String getName() {
        return name;
    }
}
