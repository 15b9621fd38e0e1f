/*
 * Lists device type strings as public constants; the class has no instance fields, so toString on
 * any instance prints the fixed text DeviceType{}.
 */
package com.alibaba.dingpaas.monitorhub;

/**
* 设备类型.
*/
public final class DeviceType {
    /**Android设备*/
    public static final String ANDROID = "android";
    /**iOS设备*/
    public static final String IOS = "ios";
    /**Mac设备*/
    public static final String MAC = "mac";
    /**Windows设备*/
    public static final String WIN = "win";
    /**web页面*/
    public static final String WEB = "web";

    @Override
    public String toString() {
        return "DeviceType{" + "}";
    }
}
