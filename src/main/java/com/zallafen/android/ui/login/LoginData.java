/*
 * Holds the login response that Gson fills from the annotated keys, and turns the raw flag and
 * balance into usable values.
 */
package com.zallafen.android.ui.login;

import com.google.gson.annotations.SerializedName;

/**
 * login接口返回数据
 *
 */
public class LoginData {
    @SerializedName("imLoginPassword")
    private String imLoginPassword;
    @SerializedName("isUp")
    private int isUp;
    @SerializedName("user")
    private UserInfo userInfo;
    @SerializedName("giveBalance")
    private String giveBalance;

    public String getImLoginPassword() {
        return imLoginPassword;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * True only when isUp is 1; any other value, including 0 when the key is absent, gives false.
     */
    public boolean jumpComplete() {
        return isUp == 1;
    }

    /**
     * A null or non-integer giveBalance such as "12.5" gives 0 after printing the stack trace.
     */
    public int getCoinCount() {
        int count = 0;
        if (giveBalance != null) {
            try {
                count = Integer.parseInt(giveBalance);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return count;
    }
}
