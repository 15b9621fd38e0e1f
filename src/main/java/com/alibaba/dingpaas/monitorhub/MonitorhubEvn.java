/*
 * Maps three environment constants to fixed integers and back, using a lookup table filled once
 * when the enum class is initialized.
 */
package com.alibaba.dingpaas.monitorhub;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
* MonitorhubEvn 环境.
*/
public enum MonitorhubEvn {
    /**日常环境*/
    MONITORHUB_EVN_DAILY (0),
    /**预发环境*/
    MONITORHUB_EVN_PRE (1),
    /**线上环境*/
    MONITORHUB_EVN_ONLINE (2),
    ;

    private static final Map<Integer, MonitorhubEvn> sValueToEnumMap = new HashMap<Integer, MonitorhubEvn>();

    static {
        for (MonitorhubEvn t : EnumSet.allOf(MonitorhubEvn.class)) {
            sValueToEnumMap.put(t.value, t);
        }
    }

    public static MonitorhubEvn forValue(int e) {
        // Returns the matching constant, or null when none exists: for example, 1 gives
        // MONITORHUB_EVN_PRE and 3 gives null.
        return sValueToEnumMap.get(Integer.valueOf(e));
    }

    private final int value;

    private MonitorhubEvn(int value) {
        this.value = value;
    }

    public int getValue() { return this.value; }
}
