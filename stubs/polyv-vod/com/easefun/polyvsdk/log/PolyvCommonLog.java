// Stand-in for PolyV VOD SDK: logging.
package com.easefun.polyvsdk.log;

import android.util.Log;

public class PolyvCommonLog {
    private static boolean debug;

    public static void setDebug(boolean debug) {
        PolyvCommonLog.debug = debug;
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void exception(Throwable e) {
        Log.e("PolyvCommonLog", "exception", e);
    }
}
