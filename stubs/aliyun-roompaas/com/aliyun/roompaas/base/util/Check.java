// Stand-in for Aliyun RoomPaaS SDK: argument checks.
package com.aliyun.roompaas.base.util;

public class Check {
    public static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
