/*
 * Thin wrappers over android.util.Log at debug, warning and error levels.
 */
package com.quavonex.common.util;

/**
 * Logging that goes to android.util.Log.
 */
public class Log {

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text null, so a null message is never
        // passed on.
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
