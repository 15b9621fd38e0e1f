package com.quavonex.edu.questionbank.network;

import com.google.gson.annotations.SerializedName;

/** An answer mode (1 chapter practice, 2 exam-point practice, 3 online test) and whether the user bought it. */
public class AnswerModeData {
    private int nodeType;
    private int goodsId;
    private int goodsType;
    /**
     * isBuy arrives as an int. Only 1 counts as bought, so 0, any other value or an absent field
     * reads as not purchased.
     */
    @SerializedName("isBuy")
    private int purchasedTag;

    public int getNodeType() {
        return nodeType;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public boolean hasPurchased() {
        return purchasedTag == 1;
    }
}
