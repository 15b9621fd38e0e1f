/*
 * App-wide settings in static form: a device id computed once when the class loads, the app server
 * address parsed by AllSensitive, fixed app id and key strings, and a mutable current user id.
 */
package com.aliyun.roompaas.app;

import com.aliyun.roompaas.app.sensitive.AllSensitive;
import com.aliyun.roompaas.app.sensitive.Domain;
import com.aliyun.roompaas.base.util.CommonUtil;

public abstract class Const extends Domain {
    public static final String DEVICE_ID = CommonUtil.getDeviceId();

    /**
     * Plain static field with no synchronization; whatever a caller assigns here is shared by
     * every reader.
     */
    public static String currentUserId;

    public static String getAppServer() {
        return AllSensitive.parseAppServer();
    }

    public static String getAppId() {
        return "YOUR_APP_ID";
    }

    public static String getAppKey() {
        return "YOUR_APP_KEY";
    }

}
