// Stand-in for Aliyun RoomPaaS SDK: toasts and device helpers.
package com.aliyun.roompaas.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.widget.Toast;

import java.util.UUID;

public class CommonUtil {

    private static final String DEVICE_ID = UUID.nameUUIDFromBytes(
            (Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT).getBytes()).toString();

    /** A stable id for this device, derived from its build. */
    public static String getDeviceId() {
        return DEVICE_ID;
    }

    public static boolean isDebug(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void showToast(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    /** Shown only in debuggable builds. */
    public static void showDebugToast(Context context, String msg) {
        if (isDebug(context)) {
            showToast(context, msg);
        }
    }
}
