/*
 * Describes one participant of a group buy as read by Gson. Name and avatar fall back to fixed
 * placeholders when the anonymous tag is 1 or the value is null, the same way the group-buy entry
 * masks its leader.
 */
package com.quavonex.purchase.ui.groupbuy;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class GroupBuyMember {

    @SerializedName("userId")
    private String userId;

    @SerializedName("userName")
    private String name;

    @SerializedName("userProfile")
    private String avatar;

    @SerializedName("createTime")
    private String time;

    @SerializedName("isHead")
    private int headTag; // 是否团长tag: 1是，0否

    @SerializedName("isAnonymous")
    private int anonymousTag; // 是否匿名tag: 1是，0否

    public String getUserId() {
        return userId;
    }

    public String getName() {
        if (isAnonymous()) return "匿名";
        return name == null ? "匿名" : name;
    }

    public String getAvatar() {
        if (isAnonymous()) return "";
        return avatar == null ? "" : avatar;
    }

    public String getTime() {
        return time;
    }

    public boolean isHeader() {
        return headTag == 1;
    }


    /**
     * Checks the raw fields, not the masked getters, so an anonymous member with a real id still
     * counts as non-empty. A member built with the no-argument constructor, as used for
     * placeholder slots, has all three null and is empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(userId) &&
                TextUtils.isEmpty(name) &&
                TextUtils.isEmpty(avatar);
    }

    public boolean isAnonymous() {
        return anonymousTag == 1;
    }
}
