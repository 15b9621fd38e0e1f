/*
 * Holds the room status codes as public string constants; callers use these exact lowercase
 * values, and no instance carries state.
 */
package com.alibaba.dingpaas.monitorhub;

/**
 * 房间状态类型定义
**/
public final class StatusType {

    /**
     * 未开播
    **/
    static public final String NOT_START = "not_start";

    /**
     * 直播推流
    **/
    static public final String LIVE_PUSH = "live_push";

    /**
     * 直播拉流
    **/
    static public final String LIVE_PLAY = "live_play";

    /**
     * RTC 主持人
    **/
    static public final String RTC_HOST = "rtc_host";

    /**
     * RTC 连麦参与人
    **/
    static public final String RTC_PARTICIPANT = "rtc_participant";

    @Override
    public String toString() {
        // With no instance fields, every instance prints as StatusType{}.
        final StringBuilder sb = new StringBuilder("StatusType{");
        sb.append("}");
        return sb.toString();
    }

}
