// Stand-in for Aliyun RoomPaaS SDK: usage reports. Nothing is sent here; reports are logged.
package com.aliyun.roompaas.base.monitor;

import android.util.Log;

public class MonitorHubChannel {
    private static final String TAG = "MonitorHub";

    public static void reportEnterClass(int code, String message) {
        Log.i(TAG, "enter class: " + code + " " + message);
    }

    public static void reportExitClass(int code, String message) {
        Log.i(TAG, "exit class: " + code + " " + message);
    }
}
