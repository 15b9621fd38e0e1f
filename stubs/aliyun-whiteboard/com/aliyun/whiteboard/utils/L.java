// Stand-in for Aliyun whiteboard SDK: logging.
package com.aliyun.whiteboard.utils;

import android.util.Log;

public class L {
    private static final String TAG = "AliyunWhiteBoard";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
