// Stand-in for Aliyun RoomPaaS SDK: logging.
package com.aliyun.roompaas.base.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "RoomPaaS";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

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
