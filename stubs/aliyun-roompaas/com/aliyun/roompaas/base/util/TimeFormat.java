// Stand-in for Aliyun RoomPaaS SDK: time helpers.
package com.aliyun.roompaas.base.util;

public class TimeFormat {
    /** A UTC time in milliseconds is taken as valid when it lies after 2000-01-01. */
    public static boolean isUtcTimeValid(long utcTime) {
        return utcTime > 946684800000L;
    }
}
