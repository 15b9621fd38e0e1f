// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): status bar.
package com.aliyun.roompaas.uibase.util;

import android.app.Activity;

public class ExStatusBarUtils {
    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
