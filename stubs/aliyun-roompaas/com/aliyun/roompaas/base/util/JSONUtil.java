// Stand-in for Aliyun RoomPaaS SDK: JSON helpers.
package com.aliyun.roompaas.base.util;

import com.alibaba.fastjson.JSONObject;

public class JSONUtil {
    /** The string value of the key, or "" when the object or key is missing. */
    public static String parseStringParam(JSONObject json, String key) {
        if (json == null) {
            return "";
        }
        String value = json.getString(key);
        return value == null ? "" : value;
    }
}
