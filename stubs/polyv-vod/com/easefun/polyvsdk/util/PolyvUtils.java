// Stand-in for PolyV VOD SDK: the user agent the SDK sends.
package com.easefun.polyvsdk.util;

import android.os.Build;

public class PolyvUtils {
    public static String getUserAgent() {
        return "polyv-android-sdk (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
