/*
 * Holds one group-buy entry that Gson fills from JSON keys named in the SerializedName
 * annotations. The integer tags become booleans that are true only for the value 1. The leader's
 * avatar and name are masked when the anonymous tag is 1 or the value is null, so these two
 * getters never return null.
 */
package com.quavonex.purchase.ui.groupbuy;

import com.google.gson.annotations.SerializedName;

public class GroupBuyItem {

    private int id;

    @SerializedName("conditionDifference")
    private int remainCount; // 剩余人数

    @SerializedName(value = "initiatorProfile")
    private String headerAvatar; // 团长头像

    @SerializedName(value = "initiatorName")
    private String headerName; // 团长昵称

    @SerializedName(value = "groupCondition")
    private int groupScale; // 团规模

    @SerializedName("hasJoined")
    private int joinedTag; // 是否参团tag: 1是，0否

    @SerializedName("isAnonymous")
    private int anonymousTag; // 是否匿名tag: 1是，0否

    public int getId() {
        return id;
    }

    public String getHeaderAvatar() {
        // Anonymity wins over a real value: with the tag at 1, an avatar URL sent by the server is
        // still replaced by an empty string.
        if (isAnonymous()) return "";
        return headerAvatar == null ? "" : headerAvatar;
    }

    public String getHeaderName() {
        if (isAnonymous()) return "匿名";
        return headerName == null ? "匿名" : headerName;
    }

    public int getGroupScale() {
        return groupScale;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public boolean hasJoined() {
        return joinedTag == 1;
    }

    public boolean isAnonymous() {
        return anonymousTag == 1;
    }

}
