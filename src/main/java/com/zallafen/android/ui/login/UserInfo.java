/*
 * Holds user profile fields filled by Gson, with "name" mapped to nickname and "profilePath" to
 * avatar.
 */
package com.zallafen.android.ui.login;

import com.google.gson.annotations.SerializedName;

/**
 * 用户信息
 *
 */
public class UserInfo {

    //用户ID
    private int id;
    private String username;
    @SerializedName("name")
    private String nickname;
    /**
     * 头像
     */
    @SerializedName("profilePath")
    private String avatar;
    /**
     * 专业ID，多个以逗号隔开
     */
    private String majorId;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns "" for null, otherwise strips spaces and turns full-width commas into ASCII ones,
     * writing the result back; "3， 5" becomes "3,5".
     */
    public String getMajorId() {
        if (majorId == null) {
            return "";
        } else if (majorId.contains(" ")) {
            majorId = majorId.replace(" ", "");
        }
        if (majorId.contains("，")) {
            majorId = majorId.replace("，", ",");
        }
        return majorId;
    }

    public String getUsername() {
        return username;
    }
}
