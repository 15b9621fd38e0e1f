package com.zallafen.android.bean.writting;

/**
 * The user agreement text shown at log in.
 */
public class LoginPrivateBean {
    /**
     * Nothing in this class sets info or typeName, so both may be null.
     */
    private String info;
    private String typeName;

    public String getInfo() {
        return info;
    }

    public String getTypeName() {
        return typeName;
    }
}
