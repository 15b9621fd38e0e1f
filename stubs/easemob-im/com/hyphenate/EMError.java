// Stand-in for Easemob (Hyphenate) IM SDK: error codes.
package com.hyphenate;

public class EMError {
    public static final int INVALID_USER_NAME = 101;
    public static final int USER_NOT_LOGIN = 201;
}
